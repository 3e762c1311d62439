/**
 * Looks up R's ids by name, as the SDKs packed with the app do.
 * Run after the build: java -cp target/classes examples/ResourceIds.java layout/kr_activity_splash
 */
public class ResourceIds {
    public static void main(String[] args) {
        boolean failed = false;
        for (String arg : args) {
            // An argument such as layout/kr_activity_splash splits here into the nested class name
            // before the slash and the field name after it.
            int slash = arg.indexOf('/');
            try {
                if (slash < 0) {
                    // With no slash there is nothing to split, so the argument goes to the same
                    // catch as an unknown class or field and is reported as not in R.
                    throw new IllegalArgumentException("no slash");
                }
                // The nested class's binary name joins R and the type with '$', as in R$layout.
                Class<?> type = Class.forName("com.renveren.android.ThreeKing.yyh.R$" + arg.substring(0, slash));
                Object value = type.getField(arg.substring(slash + 1)).get(null);
                System.out.println(arg + " = " + format(value));
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                System.err.println("not in R: " + arg);
                failed = true;
            }
        }
        // Exits only after every argument has been tried, so each bad one is reported first.
        if (failed) {
            System.exit(1);
        }
    }

    private static String format(Object value) {
        if (value instanceof int[]) {
            StringBuilder text = new StringBuilder("[");
            for (int id : (int[]) value) {
                // The separator is added only once the builder holds more than the opening "[", so
                // {1, 2} gives [0x00000001, 0x00000002].
                text.append(text.length() > 1 ? ", " : "").append(hex(id));
            }
            return text.append("]").toString();
        }
        return hex((Integer) value);
    }

    private static String hex(int id) {
        return String.format("0x%08x", id);
    }
}
