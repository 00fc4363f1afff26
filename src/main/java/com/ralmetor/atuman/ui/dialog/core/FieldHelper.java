/*
 * Reads and writes fields by name through reflection, making each field accessible first. Only
 * fields declared on the given class itself are found, not inherited ones, and a missing field or
 * failed access propagates as an exception.
 */
package com.ralmetor.atuman.ui.dialog.core;

import java.lang.reflect.Field;

public class FieldHelper {

  public static Object getField(final Class clazz, final Object object, final String fieldName)
      throws Exception {
    Field field;
    field = clazz.getDeclaredField(fieldName);
    // Needed because the target fields may be private.
    field.setAccessible(true);
    return field.get(object);
  }

  public static Field getField(final Class clazz, final String fieldName) throws Exception {
    Field field;
    field = clazz.getDeclaredField(fieldName);
    field.setAccessible(true);
    return field;
  }

  public static void setField(final Class clazz, final Object object, final String fieldName,
      Object value)
      throws Exception {
    Field field;
    field = clazz.getDeclaredField(fieldName);
    field.setAccessible(true);
    field.set(object, value);
  }

}
