/*
 * Checks that ids start at 0 and rise by one, and that four threads drawing 1000 ids each get 4000
 * distinct values.
 */
package com.garritia.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;

class IdGeneratorTest {
    @Test
    void idsCountUpFromZeroAndStayDistinctAcrossThreads() throws InterruptedException {
        IdGenerator generator = new IdGenerator();
        assertEquals(0, generator.getNext());
        assertEquals(1, generator.getNext());
        Set<Long> ids = ConcurrentHashMap.newKeySet();
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 1000; i++) {
                    ids.add(generator.getNext());
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(4000, ids.size());
        // Two ids were drawn first and 4000 by the threads, so the next is 4002, with none skipped
        // or repeated.
        assertEquals(4002, generator.getNext());
    }
}
