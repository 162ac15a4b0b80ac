package compat;

import androidx.core.content.ContextCompat;

/** ContextCompat under the name the after-call screens call its static members by. */
public class ColorUtils extends ContextCompat {
}
