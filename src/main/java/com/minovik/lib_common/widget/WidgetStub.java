/*
 * Declares an empty package-private class that holds no state or behaviour.
 */
package com.minovik.lib_common.widget;

class WidgetStub {
}
