/*
 * At class initialisation, loads a Unicode-to-Hanyu-Pinyin properties table from a classpath
 * resource and stores it as the target of the shared pinyinTable store.
 */
package app.pinyin;

import app.media2.OtMessageStore;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public abstract class PinyinDictionary {
    public static final OtMessageStore pinyinTable = new OtMessageStore(12);


    static {
        // target is set to the Properties before loading, so after a read error it holds an empty
        // or partly filled table, not null; I/O errors are printed, not thrown.
        pinyinTable.target = null;
        try {
            OtMessageStore dbOption = pinyinTable;
            Properties properties = new Properties();
            dbOption.target = properties;
            // The leading slash makes the path absolute on GestureListener's class loader;
            // try-with-resources closes the stream even when load fails.
            try (BufferedInputStream in = new BufferedInputStream(GestureListener.class.getResourceAsStream("/pinyindb/unicode_to_hanyu_pinyin.txt"))) {
                properties.load(in);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
