package app.pinyin;

/**
 * Anchor class whose class loader PinyinDictionary reads the pinyin table resource through.
 */
final class GestureListener {

    private GestureListener() {
    }
}
