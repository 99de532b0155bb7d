/*
 * Tests PredicateHelper on predicates over ?x of type "7ball" and ?y of type "9table". It covers
 * representative strings, grouping predicates by the set of variables they use, picking out a
 * single shared variable, matching single predicates and lists, and reading a numeric type id from
 * a variable's type.
 */
package com.garritia.util;

import static org.junit.jupiter.api.Assertions.*;

import com.Predicate;
import com.Symbol;
import com.Variable;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PredicateHelperTest {
    private final Variable x = new Variable("?x", "7ball");
    private final Variable y = new Variable("?y", "9table");

    @Test
    void representativeStringIsFirstConstantElseName() {
        // "red" is the first constant argument. When the arguments are only a variable and a
        // nested predicate, the predicate's own name "on" is used.
        assertEquals("red", PredicateHelper.getRepresentativeString(new Predicate("color", x, new Symbol("red"))));
        assertEquals("on", PredicateHelper.getRepresentativeString(new Predicate("on", x, new Predicate("top", y))));
    }

    @Test
    void splitsPredicatesIntoEntitiesByTheirVariables() {
        Predicate red = new Predicate("color", x, new Symbol("red"));
        Predicate round = new Predicate("shape", x, new Symbol("round"));
        Predicate on = new Predicate("on", y, x);
        // The grouping key is the variable set. "color" and "shape" both use only x, so they share
        // a list in input order, while "on" uses both variables.
        Map<Set<Variable>, List<Predicate>> entities = PredicateHelper.splitIntoEntities(List.of(red, on, round));
        assertEquals(List.of(red, round), entities.get(Set.of(x)));
        assertEquals(List.of(on), entities.get(Set.of(x, y)));
        assertEquals(2, entities.size());
    }

    @Test
    void extractsTheOneCommonVariable() {
        Predicate red = new Predicate("color", x, new Symbol("red"));
        // The variable inside the nested top(?x) counts, so x is shared. Two different variables
        // give null, and so does one predicate with two variables.
        assertEquals(x, PredicateHelper.extractVariable(List.of(red, new Predicate("near", new Predicate("top", x)))));
        assertNull(PredicateHelper.extractVariable(List.of(red, new Predicate("color", y, new Symbol("red")))));
        assertNull(PredicateHelper.extractVariable(List.of(new Predicate("on", x, y))));
    }

    @Test
    void matchesVariablesByTypeAndNestedPredicatesRecursively() {
        Predicate on = new Predicate("on", x, new Predicate("top", y));
        // Names and types are compared ignoring case, and variables match by type, not by name. A
        // null type on ?b matches "9table".
        assertTrue(PredicateHelper.predicatesMatch(on, new Predicate("ON", new Variable("?a", "7BALL"), new Predicate("top", new Variable("?b", null)))));
        // The first argument's types differ: "9table" against "7ball".
        assertFalse(PredicateHelper.predicatesMatch(on, new Predicate("on", y, new Predicate("top", y))));
        // Inside the nested predicate, "7ball" meets "9table".
        assertFalse(PredicateHelper.predicatesMatch(on, new Predicate("on", x, new Predicate("top", x))));
        // Argument counts differ.
        assertFalse(PredicateHelper.predicatesMatch(on, new Predicate("on", x)));
        // Constants must match by name.
        assertFalse(PredicateHelper.predicatesMatch(new Predicate("color", x, new Symbol("red")), new Predicate("color", x, new Symbol("blue"))));
    }

    @Test
    void matchesAndContainsPredicateLists() {
        Predicate red = new Predicate("color", x, new Symbol("red"));
        Predicate on = new Predicate("on", x, y);
        // Order doesn't matter but sizes do. Each predicate needs its own partner, so a duplicate
        // "color" can't stand in for the missing "near". Two empty lists match.
        assertTrue(PredicateHelper.predicatesMatch(List.of(red, on), List.of(on, red)));
        assertFalse(PredicateHelper.predicatesMatch(List.of(red), List.of(red, on)));
        assertFalse(PredicateHelper.predicatesMatch(List.of(red, new Predicate("near", x)), List.of(red, red)));
        assertTrue(PredicateHelper.predicatesMatch(List.of(), List.of()));
        // containsAllPredicates asks whether the first list matches every predicate of the second;
        // an empty second list always passes.
        assertTrue(PredicateHelper.containsAllPredicates(List.of(red, on), List.of(on)));
        assertFalse(PredicateHelper.containsAllPredicates(List.of(red), List.of(red, on)));
        assertTrue(PredicateHelper.containsAllPredicates(List.of(red), List.of()));
    }

    @Test
    void typeIdIsTheLeadingNumberElseMinusOne() {
        // The type id is the type's leading digits, so "12abc" gives 12. A null type, or one not
        // starting with a digit, gives -1.
        assertEquals(12L, PredicateHelper.getTypeId(new Variable("?x", "12abc")));
        assertEquals(-1L, PredicateHelper.getTypeId(new Variable("?x", null)));
        assertEquals(-1L, PredicateHelper.getTypeId(new Variable("?x", "ball")));
    }
}
