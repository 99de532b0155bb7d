package com.garritia.util;

import com.Predicate;
import com.Symbol;
import com.Term;
import com.Variable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PredicateHelper {
    
    static Log log = LogFactory.getLog(PredicateHelper.class);
    
    /**
     * Returns the name of the first argument that is neither a Variable nor a Term. Otherwise,
     * including when there are no arguments, it returns the predicate's own name.
     */
    public static String getRepresentativeString(Predicate predicate) {
        // Use the first symbol that is neither a Variable nor a Term as the representative string.
        for (Symbol arg: predicate.getArgs()) {
            if (!(arg instanceof Variable) && !(arg instanceof Term)) {
                return arg.getName();
            }
        }
        return predicate.getName();
    }
    
    /**
     * Split a list of predicates up into a map of lists of predicates keyed by the set of
     * variables they use.
     * 
     * @param predicates list of predicates to split
     * @return map from variable set to the predicates using exactly that set
     */
    public static Map<Set<Variable>, List<Predicate>> splitIntoEntities(List<Predicate> predicates) {
        Map<Set<Variable>, List<Predicate>> entities = new HashMap<>();
        
        // Grouping relies on set equality, so predicates with the same variables in any order
        // share one list. Predicates without variables share the empty-set key.
        for (Predicate predicate : predicates) {
            Set<Variable> vars = predicate.getVars();
            List<Predicate> entity = entities.get(vars);
            
            if (entity == null) {
                entity = new ArrayList<>();
                // The first predicate's set becomes the key, so changing that set later breaks
                // lookups.
                entities.put(vars, entity);
            }
            
            entity.add(predicate);
        }
        
        return entities;
    }
    
    /**
     * Extracts a variable if a list of predicates uses one common variable, otherwise returns null.
     * 
     * @param predicates list of predicates to examine
     * @return copy of the common variable, or null
     */
    public static Variable extractVariable(List<Predicate> predicates) {
        Variable var = null;
        
        // Predicates without variables are skipped, so an empty list, or one with no variables at
        // all, yields null.
        for (Predicate predicate : predicates) {
            Set<Variable> vars = predicate.getVars();
            
            if (vars.size() > 1) {
                // More than one Variable used in this predicate
                return null;
            } else if (var == null && vars.size() > 0) {
                // The set has exactly one element here, since larger sets returned above.
                var = new Variable((Variable)vars.toArray()[0]);
            } else if (vars.size() > 0 && !var.equals(vars.toArray()[0])) {
                // Variable used in this predicate is not the same one used in previous ones
                return null;
            }
        }
        
        return var;
    }
    
    /**
     * True only if every predicate in list2 matches some predicate in list1. An empty list2 gives
     * true, because matchFound starts true.
     */
    public static boolean containsAllPredicates(List<Predicate> list1, List<Predicate> list2) {
        boolean matchFound = true;
        
        for (Predicate p2 : list2) {
            matchFound = false;
            for (Predicate p1 : list1) {
                if (predicatesMatch(p1, p2)) {
                    matchFound = true;
                    break;
                }
            }
            
            if (!matchFound) {
                return matchFound;
            }
        }
        
        return matchFound;
    }
    
    /**
     * Needs equal sizes and a match in list2 for each list1 predicate. Matches may repeat, so [A,
     * A] and [A, B] match, and two empty lists give true.
     */
    public static boolean predicatesMatch(List<Predicate> list1, List<Predicate> list2) {
        if (list1.size() != list2.size()) {
            return false;
        }
        
        boolean matchFound = true;
        
        for (Predicate p1 : list1) {
            matchFound = false;
            for (Predicate p2 : list2) {
                if (predicatesMatch(p1, p2)) {
                    matchFound = true;
                    break;
                }
            }
            
            if (!matchFound) {
                return matchFound;
            }
        }
        
        return matchFound;
    }

    /**
     * Compares names case-insensitively, then arity, then each argument position.
     */
    public static boolean predicatesMatch(Predicate p1, Predicate p2) {
        if (!(p1.getName().equalsIgnoreCase(p2.getName()))) {
            return false;
        }
        
        if (p1.size() != p2.size()) {
            return false;
        }
        
        for (int i = 0; i < p1.size(); i++) {
            Symbol sym1 = p1.get(i);
            Symbol sym2 = p2.get(i);
            
            // Nested predicates compare recursively.
            if (sym1 instanceof Predicate && sym2 instanceof Predicate) {
                if (!predicatesMatch((Predicate) sym1, (Predicate) sym2)) {
                    return false;
                }
            } else if (sym1 instanceof Variable && sym2 instanceof Variable) {
                // Variables compare by type only, never by name. A null or empty type on either
                // side matches any variable.
                String type1 = ((Variable) sym1).getType();
                String type2 = ((Variable) sym2).getType();
                
                if (!(type1 == null || type1.isEmpty()) && !(type2 == null|| type2.isEmpty())) {
                    if (!type1.equalsIgnoreCase(type2)) {
                        return false;
                    }
                }
            } else {
                if (!sym1.equals(sym2)) {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * Parses the prefix before the first lower-case letter, so type "12abc" gives 12. A null type
     * gives -1, and an unparsable prefix is logged and also gives -1.
     */
    public static Long getTypeId(Variable v) {
        Long typeId = -1L;
        
        String type = v.getType();
        
        if (type != null) {
            try {
                String typeIdStr = type.split("[a-z]", 2)[0];            
                typeId = Long.parseLong(typeIdStr);
            } catch (NumberFormatException e) {
                log.error(String.format("[getTypeId] problem extracting typeId from: %s.", v.toString()), e);
            }
        }
        
        return typeId;
    }

}
