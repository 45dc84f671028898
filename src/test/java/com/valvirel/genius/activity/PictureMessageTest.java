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
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.valvirel.genius.ChatUser;
import com.valvirel.genius.MediaUtils;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;

import io.rong.im.common.ProviderFactory;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.input.ImageInputProvider;
import io.rong.im.provider.input.VoiceMessageTest;
import io.rong.im.provider.message.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PictureMessageTest {

    static Uri picture(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** J9: of two previewed pictures the one left checked goes out as an image message; its row opens the viewer, which saves it. */
    @Test
    public void previewedPictureIsSentViewedAndSaved() throws Exception {
        String geniusId = ChatUser.login();
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(picture(context, "a.jpg"));
        picked.add(picture(context, "b.jpg"));

        PreviewPictureActivity preview = Robolectric.buildActivity(PreviewPictureActivity.class,
                new Intent(context, PreviewPictureActivity.class).putExtra("ArrayList", picked)).setup().get();
        ViewPager pager = (ViewPager) preview.findViewById(R.id.preview_pager);
        pager.setCurrentItem(1);
        // each page (PhotoPreviewFragment) shows its picture
        assertTrue(TestBackend.settle(() -> pager.getChildCount() == 2
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null && ((ImageView) pager.getChildAt(1)).getDrawable() != null));
        ((CheckBox) preview.findViewById(R.id.preview_check)).setChecked(false);
        preview.findViewById(R.id.preview_send).performClick();
        assertEquals(1, shadowOf(preview).getResultCode());
        // as MessageInputFragment.onActivityResult does with this result
        ImageInputProvider images = (ImageInputProvider) ProviderFactory.getInstance().getInputProvider(ProviderFactory.InputType.Image);
        images.setCurrentConversation(Conversation.obtain(Conversation.ConversationType.PRIVATE, geniusId, null));
        images.patchSendImageFile(shadowOf(preview).getResultIntent().<Uri>getParcelableArrayListExtra("PREVIEW_RESULT"));
        Message sent = VoiceMessageTest.latestSent(geniusId);
        ImageMessage content = (ImageMessage) sent.getContent();
        assertEquals(picked.get(0), content.getLocalUri());
        assertTrue(new File(content.getThumUri().getPath()).exists());

        IContainerItemProvider.MessageProvider row = ProviderFactory.getInstance().getMessageProvider(ImageMessage.class);
        View view = row.newView(context);
        row.bindView(view, 0, content, UIMessage.obtain(sent));
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        row.onItemClick(chat.getWindow().getDecorView(), 0, content, UIMessage.obtain(sent));
        ShowImageActivity_ viewer = Robolectric.buildActivity(ShowImageActivity_.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        TestBackend.settle(() -> viewer.bitmap != null);
        viewer.findViewById(R.id.save_btn).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "example/pictures/" + MediaUtils.getCacheFileName(sent.getMessageId()));
        assertTrue(TestBackend.settle(() -> saved.length() > 100));
    }

    /** J9: the pictures checked in the media store grid come back in the order they were checked. */
    @Test
    public void checkedGridPicturesAreReturned() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Uri> stored = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            stored.add(context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        }
        // as MediaUtils.pickImageForFragment starts it
        SelectPictureActivity select = Robolectric.buildActivity(SelectPictureActivity.class,
                new Intent(context, SelectPictureActivity.class)).setup().get();
        GridView grid = select.findViewById(R.id.picture_grid);
        // newest first: the older picture is at position 1; it is checked first
        for (int position : new int[]{1, 0}) {
            ((CheckBox) grid.getAdapter().getView(position, null, grid).findViewById(R.id.item_checkbox)).setChecked(true);
        }
        select.findViewById(R.id.picture_send).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(stored, shadowOf(select).getResultIntent().getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT));
    }
}
