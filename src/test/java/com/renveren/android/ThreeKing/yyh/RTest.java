/*
 * Checks the generated R class by reflection. One test requires every nested class to repeat R's
 * own fields with the same values. For every type but styleable it requires each id to have 0x7f
 * as its top byte, one middle type byte not used by any other type, and low 16 bits that run 0 to
 * count-1 with no gap or repeat. The other test requires each styleable index constant to select,
 * in its array, the id of the attr it names.
 */
package com.renveren.android.ThreeKing.yyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    /** The view ids declared on R itself, which stand again in every nested class. */
    private static Set<String> sharedIds() {
        Set<String> names = new HashSet<>();
        for (Field field : R.class.getFields()) {
            names.add(field.getName());
        }
        return names;
    }

    @Test
    public void eachTypeNumbersItsIdsWithoutGap() throws Exception {
        Set<String> shared = sharedIds();
        assertEquals(10, shared.size());
        // Gathers each type's middle byte; addAll returns false when the byte is already present,
        // which fails the check at 91.
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getClasses()) {
            for (String name : shared) {
                assertEquals(type.getSimpleName() + "." + name,
                        R.class.getField(name).getInt(null), type.getField(name).getInt(null));
            }
            // Styleable is checked only for the shared fields, since its other fields are arrays
            // and indexes rather than ids.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> entries = new HashSet<>();
            Set<Integer> bytes = new HashSet<>();
            int count = 0;
            for (Field field : type.getFields()) {
                // The shared names count as ids only in R.id; every other type skips them.
                if (type != R.id.class && shared.contains(field.getName())) {
                    continue;
                }
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // An id of 0x7f0b0003 gives type byte 0x0b and entry 3.
                bytes.add((id >> 16) & 0xff);
                entries.add(id & 0xffff);
                count++;
            }
            assertEquals(type.getSimpleName() + " type bytes", 1, bytes.size());
            assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.addAll(bytes));
            assertEquals(type.getSimpleName() + " repeats an entry", count, entries.size());
            // Since the set holds count distinct entries, every one of 0 to count-1 must be
            // present, so three entries must be exactly 0, 1 and 2.
            for (int entry = 0; entry < count; entry++) {
                assertTrue(type.getSimpleName() + " lacks entry " + entry, entries.contains(entry));
            }
        }
        assertEquals(12, typeBytes.size());
    }

    @Test
    public void styleableIndexesPointAtTheirAttrs() throws Exception {
        int checked = 0;
        for (Field array : R.styleable.class.getFields()) {
            if (array.getType() != int[].class) {
                continue;
            }
            int[] attrs = (int[]) array.get(null);
            String prefix = array.getName() + "_";
            for (Field index : R.styleable.class.getFields()) {
                // For an array named Foo, a field Foo_bar is the index of attr bar.
                if (index.getType() == int.class && index.getName().startsWith(prefix)) {
                    String attr = index.getName().substring(prefix.length());
                    assertEquals(index.getName(), R.attr.class.getField(attr).getInt(null), attrs[index.getInt(null)]);
                    checked++;
                }
            }
        }
        assertEquals(42, checked);
    }
}
