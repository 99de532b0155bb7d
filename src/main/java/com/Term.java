/*
 * Holds a name and an ordered argument list. Equality and hashing combine Symbol's
 * same-class-and-name check with the argument list. getVars walks nested terms recursively to
 * collect their variables.
 */
package com;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A name applied to arguments, each a constant, a variable or a nested term.
 */
public class Term extends Symbol {
    protected final List<Symbol> args;

    public Term(String name, Symbol... args) {
        super(name);
        // Arrays.asList wraps the varargs array without copying, so the list is fixed-size.
        this.args = Arrays.asList(args);
    }

    public List<Symbol> getArgs() {
        return args;
    }

    public int size() {
        return args.size();
    }

    public Symbol get(int i) {
        return args.get(i);
    }

    /**
     * The variables among the arguments, nested terms included.
     */
    public Set<Variable> getVars() {
        Set<Variable> vars = new HashSet<>();
        for (Symbol arg : args) {
            // Variable extends Symbol, not Term, so an argument takes at most one branch. Plain
            // constants are skipped.
            if (arg instanceof Variable) {
                vars.add((Variable) arg);
            } else if (arg instanceof Term) {
                vars.addAll(((Term) arg).getVars());
            }
        }
        return vars;
    }

    @Override
    public boolean equals(Object o) {
        // super.equals has already required the same class, so the cast cannot fail.
        return super.equals(o) && args.equals(((Term) o).args);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + args.hashCode();
    }
}
