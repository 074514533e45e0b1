/*
 * Uses reflection to check that every field of each nested class of R holds an int whose top byte
 * is 0x7f and whose second byte is the same within its class but different between classes, with
 * no value repeated anywhere.
 */
package com.ralravel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageAndOneTypeBytePerClass() throws Exception {
        Class<?>[] types = R.class.getDeclaredClasses();
        assertTrue("R has no nested classes", types.length > 0);
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : types) {
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName() + " has no fields", fields.length > 0);
            // The first field sets the class's type byte, so 0x7f030001 >>> 16 gives 0x7f03, and
            // masking keeps 0x03.
            int typeByte = (fields[0].getInt(null) >>> 16) & 0xff;
            assertTrue("type byte shared: " + type.getSimpleName(), typeBytes.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, (id >>> 16) & 0xff);
                // Set.add returns false on a duplicate, so an id repeated in another class also
                // fails.
                assertTrue("repeated id: " + name, ids.add(id));
            }
        }
    }
}
