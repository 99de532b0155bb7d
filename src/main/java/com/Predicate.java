package com;

/**
 * A term that states something, such as on(?x, table).
 */
public class Predicate extends Term {
    public Predicate(String name, Symbol... args) {
        super(name, args);
    }
}
