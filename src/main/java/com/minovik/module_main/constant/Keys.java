/*
 * Nested interfaces used as constant holders; fields declared in interfaces are implicitly public
 * static final.
 */
package com.minovik.module_main.constant;

public interface Keys {
   public interface Extras {
      String POSITION_KEY = "position";
   }
}
