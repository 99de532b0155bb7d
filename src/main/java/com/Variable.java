/*
 * A Symbol that also carries a type string. Equality and hashing cover both name and type, so "?x"
 * of two different types are two different variables.
 */
package com;

import java.util.Objects;

/**
 * A named variable with a type, such as "?x" of type "12ball".
 */
public class Variable extends Symbol {
    private final String type;

    public Variable(String name, String type) {
        super(name);
        this.type = type;
    }

    public Variable(Variable variable) {
        this(variable.name, variable.type);
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(type, ((Variable) o).type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type);
    }

    @Override
    public String toString() {
        return name + " - " + type;
    }
}
