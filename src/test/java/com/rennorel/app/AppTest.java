/*
 * Reflects over R's nested classes to require unique ids, each with top byte 0x7f and one type
 * byte per class that no other class shares, and checks BuildConfig's version code against its
 * dotted name.
 */
package com.rennorel.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppTest {
  @Test
  public void resourceIdsAreDistinctAndTypedByClass() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> c : R.class.getDeclaredClasses()) {
      Integer type = null;
      for (Field f : c.getFields()) {
        int id = f.getInt(null);
        assertTrue(f.getName(), ids.add(id));
        assertEquals(f.getName(), 0x7f, id >>> 24);
        // Bits 16 to 23; 0x7f030001 gives 0x03, and a class's first field sets the expected value.
        int typeByte = (id >> 16) & 0xff;
        if (type == null) type = typeByte;
        assertEquals(f.getName(), (int) type, typeByte);
      }
      // A class without fields adds null.
      assertTrue(c.getName(), types.add(type));
    }
  }

  @Test
  public void versionCodeFollowsVersionNameAndReleaseIsNotDebug() {
    String[] v = BuildConfig.VERSION_NAME.split("\\.");
    // "1.2.3" gives 10203.
    int code = Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]);
    assertEquals(code, BuildConfig.VERSION_CODE);
    assertFalse(BuildConfig.BUILD_TYPE.equals("release") && BuildConfig.DEBUG);
  }
}
