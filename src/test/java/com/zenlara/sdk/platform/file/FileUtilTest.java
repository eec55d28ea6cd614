/*
 * Tests FileUtil on Robolectric's app files directory: replacing against appending writes, logged
 * reads, deletion, and copying assets to matching relative paths.
 */
package com.zenlara.sdk.platform.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith( RobolectricTestRunner.class )
public class FileUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resolves the name through getFile, so names are relative to the files directory and
     * sub/a.txt is the file written under dir.
     */
    private String read( String fileName ) throws Exception {
        return new String( Files.readAllBytes( FileUtil.getFile( context, fileName ).toPath() ) );
    }

    @Test
    public void writeFileAndSaveFileSynchronizedReplaceWhileWriteInternalFileAppends() throws Exception {
        String dir = FileUtil.getFilesDirPath( context ) + "/sub";
        FileUtil.writeFile( dir, "a.txt", "long content".getBytes(), context );
        // A shorter second write reading back as exactly new, with no tail of long content, shows
        // writeFile truncates rather than overwriting in place.
        FileUtil.writeFile( dir, "a.txt", "new".getBytes(), context );
        assertEquals( "new", read( "sub/a.txt" ) );

        FileUtil.writeInternalFile( "b.txt", "one".getBytes(), context );
        FileUtil.writeInternalFile( "b.txt", "two".getBytes(), context );
        assertEquals( "onetwo", read( "b.txt" ) );
        FileUtil.saveFileSynchronized( "three".getBytes(), context, "b.txt" );
        assertEquals( "three", read( "b.txt" ) );

        FileUtil.readInternalFile( "b.txt", context );
        // The log is the prefix, a newline, then the file's content; get(0) takes the first msg
        // log this test produced.
        assertEquals( "readSaveFile: \nthree", ShadowLog.getLogsForTag( "msg" ).get( 0 ).msg );
        FileUtil.deleteInternalFile( "b.txt", context );
        assertFalse( FileUtil.fileExists( context, "b.txt" ) );
    }

    @Test
    public void copyAssetToFileKeepsFoldersAndGivesNullForMissingAsset() throws Exception {
        // Needs a test asset dir/a.txt holding asset; the copy keeps its folder.
        assertEquals( FileUtil.getFile( context, "dir/a.txt" ), FileUtil.copyAssetToFile( context, "dir/a.txt" ) );
        assertEquals( "asset", read( "dir/a.txt" ) );
        // A missing asset returns null and leaves the earlier copy in place.
        assertNull( FileUtil.copyAssetToFile( context, "missing.txt" ) );
        assertTrue( FileUtil.fileExists( context, "dir/a.txt" ) );
    }
}
