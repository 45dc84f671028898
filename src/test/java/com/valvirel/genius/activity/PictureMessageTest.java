/*
 * Covers picture sending through the media store. picture writes a 300 by 200 JPEG to the cache
 * directory. stored inserts a media store row and registers those bytes on the shadow content
 * resolver, so opening the row's uri yields them. The first test follows a picture from the chat's
 * strip to PreviewPictureActivity, back to the chat as an ImageMessage, then into
 * ShowImageActivity_, which saves it to external storage. The second checks that
 * SelectPictureActivity returns the checked uris in the order they were checked. Both rely on the
 * strip and grid listing the newest picture first.
 */
package com.valvirel.genius.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.valvirel.genius.ChatUser;
import com.valvirel.genius.MediaUtils;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;

import io.rong.im.model.UIMessage;
import io.rong.message.ImageMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PictureMessageTest {

    static Uri picture(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        // try-with-resources closes the stream, so the JPEG is complete on disk before stored
        // reads it back.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** A picture in the media store, whose provider serves the file's bytes as a device's does. */
    static Uri stored(Context context, String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The bytes are read once; the supplier wraps the same array in a new stream each time, so
        // the uri can be opened repeatedly.
        byte[] bytes = Files.readAllBytes(new File(picture(context, name).getPath()).toPath());
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    /**
     * Two pictures checked in the chat's picture strip open in the preview; the one left checked there goes
     * out as an image message, whose row opens the viewer, which saves it.
     */
    @Test
    public void previewedPictureIsSentViewedAndSaved() throws Exception {
        String geniusId = ChatUser.login();
        Context context = RuntimeEnvironment.getApplication();
        stored(context, "a.jpg");
        // b.jpg is inserted last, so it is the newest, appears first in the strip, and is the
        // picture expected to be sent.
        Uri newer = stored(context, "b.jpg");
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        chat.findViewById(R.id.picture_input).performClick();
        // the strip shows the newest first; a tap on a checked picture previews all that are checked
        ViewGroup strip = chat.findViewById(R.id.scrollor);
        assertEquals(2, strip.getChildCount());
        strip.getChildAt(0).findViewById(R.id.item_checkbox).performClick();
        strip.getChildAt(1).findViewById(R.id.item_checkbox).performClick();
        // Tapping the image of a checked item starts the preview for a result; the shadow records
        // that intent so the preview can be built from it.
        strip.getChildAt(0).findViewById(R.id.item_image).performClick();
        ShadowActivity.IntentForResult previewing = shadowOf(chat).getNextStartedActivityForResult();

        PreviewPictureActivity preview = Robolectric.buildActivity(PreviewPictureActivity.class, previewing.intent).setup().get();
        ViewPager pager = (ViewPager) preview.findViewById(R.id.preview_pager);
        // Page 1 holds the older picture, so the check tap below clears it and leaves only the
        // newer one to send.
        pager.setCurrentItem(1);
        // each page (PhotoPreviewFragment) shows its picture
        assertTrue(TestBackend.settle(() -> pager.getChildCount() == 2
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null && ((ImageView) pager.getChildAt(1)).getDrawable() != null));
        preview.findViewById(R.id.preview_check).performClick();
        preview.findViewById(R.id.preview_send).performClick();
        // The two activities were built separately, so the preview's result code and intent are
        // handed to the chat by hand.
        shadowOf(chat).receiveResult(previewing.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        ListView list = chat.findViewById(R.id.rc_list);
        assertTrue(TestBackend.settle(() -> ChatUser.row(list, R.id.rc_img) != null));
        // The last adapter item is the message just sent.
        UIMessage sent = (UIMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        ImageMessage content = (ImageMessage) sent.getContent();
        // The local uri being the newer picture shows that the unchecked one was dropped.
        assertEquals(newer, content.getLocalUri());
        assertTrue(new File(content.getThumUri().getPath()).exists());
        ChatUser.row(list, R.id.rc_img).findViewById(R.id.rc_layout).performClick();
        // The viewer is built from the intent that the row click started.
        ShowImageActivity_ viewer = Robolectric.buildActivity(ShowImageActivity_.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // The test waits for the viewer's bitmap to load before tapping save.
        TestBackend.settle(() -> viewer.bitmap != null);
        viewer.findViewById(R.id.save_btn).performClick();
        // The expected file is under example/pictures in external storage, named by
        // MediaUtils.getCacheFileName from the message id. More than 100 bytes shows that image
        // data was written, not an empty file.
        File saved = new File(Environment.getExternalStorageDirectory(), "example/pictures/" + MediaUtils.getCacheFileName(sent.getMessageId()));
        assertTrue(TestBackend.settle(() -> saved.length() > 100));
    }

    /** The pictures checked in the media store grid come back in the order they were checked. */
    @Test
    public void checkedGridPicturesAreReturned() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Uri> stored = new ArrayList<>();
        // Kept in insertion order, a then b, which is also the order they are checked, so this
        // list is the expected result.
        for (String name : new String[]{"a.jpg", "b.jpg"}) stored.add(stored(context, name));
        // as MediaUtils.pickImageForFragment starts it
        SelectPictureActivity select = Robolectric.buildActivity(SelectPictureActivity.class,
                new Intent(context, SelectPictureActivity.class)).setup().get();
        GridView grid = select.findViewById(R.id.picture_grid);
        // newest first: the older picture is at position 1; it is checked first
        for (int position : new int[]{1, 0}) {
            grid.getChildAt(position).findViewById(R.id.item_checkbox).performClick();
        }
        select.findViewById(R.id.picture_send).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The lists are compared with equals, so both the uris and their order must match.
        assertEquals(stored, shadowOf(select).getResultIntent().getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT));
    }
}
