package software.amazon.awssdk.services.transcribestreaming.model;

import java.util.Map;
import java.util.function.Predicate;

import software.amazon.awssdk.utils.http.SdkHttpUtils;

/**
 * Compares the tested value with the value given at construction, in the way chosen by index.
 */
public final class ValueMatchPredicate implements Predicate {

    /**
     * Index 0 compares with a VocabularyFilterMethod and index 1 matches a map entry key. Any
     * other index compares Integers.
     */
    public final int index;
    public final Object operand;

    public ValueMatchPredicate(Object operand, int index) {
        this.index = index;
        this.operand = operand;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean test(Object o) {
        Object obj = operand;
        switch(index) {
        case 0: return VocabularyFilterMethod.b((String) obj, (VocabularyFilterMethod) o);
        case 1: {
            String s = (String) obj;
            Map.Entry entry = (Map.Entry) o;
            // reading this static field makes sure SdkHttpUtils is loaded
            String[] httpUtilsField = SdkHttpUtils.a;
            // Matches the key ignoring case. A null key throws NullPointerException, and a null s
            // gives false.
            return ((String) entry.getKey()).equalsIgnoreCase(s);
        }
        default: {
            Integer integer = (Integer) obj;
            // Compares by value with equals, not identity, so 1000 matches 1000 even outside the
            // boxing cache. A null o throws NullPointerException.
            return ((Integer) o).equals(integer);
        }
        }
    }

}
