// Stands in for the Android data-binding runtime (android.databinding): unboxing of nullable
// values read by binding expressions.
package android.databinding;

public class DynamicUtil {

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
