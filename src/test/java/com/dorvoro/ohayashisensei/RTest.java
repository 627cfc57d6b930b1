/*
 * Robolectric tests check the generated resource ids against the packaged resources, with all
 * tests sharing one Resources instance from the test application. Each public id field is resolved
 * back to its full name, then sample string, image, raw and XML entries are loaded and their
 * content checked.
 */
package com.dorvoro.ohayashisensei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // The nested class's simple name is the resource type, so R.string.app_name must resolve
        // to "com.dorvoro.ohayashisensei:string/app_name".
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // getInt(null) needs no instance because the id fields are static.
            for (Field id : type.getFields()) {
                assertEquals("com.dorvoro.ohayashisensei:" + type.getSimpleName() + "/" + id.getName(),
                        res.getResourceName(id.getInt(null)));
            }
        }
    }

    @Test
    public void appNameReadsBack() {
        assertEquals("Program", res.getString(R.string.app_name));
    }

    @Test
    public void imagesDecode() {
        assertEquals(1, res.getDrawable(R.drawable.banner, null).getIntrinsicWidth());
        assertEquals(1, res.getDrawable(R.mipmap.ic_launcher, null).getIntrinsicWidth());
    }

    @Test
    public void rawOpensWithItsBytes() throws Exception {
        for (int id : new int[] {R.raw.corona_asset_widget_theme_ios, R.raw.corona_map_view2}) {
            try (InputStream in = res.openRawResource(id)) {
                // Only a non-empty stream is required; the contents themselves are not checked.
                assertTrue(in.readAllBytes().length > 0);
            }
        }
    }

    @Test
    public void xmlFilesParse() throws Exception {
        assertEquals("paths", rootOf(R.xml.file_paths));
        assertEquals("network-security-config", rootOf(R.xml.network_security_config));
    }

    private String rootOf(int id) throws Exception {
        XmlResourceParser xml = res.getXml(id);
        xml.next(); // Android's first next() gives the document's start again
        // nextTag skips any whitespace before the root element, so getName returns that element's
        // tag.
        xml.nextTag();
        return xml.getName();
    }
}
