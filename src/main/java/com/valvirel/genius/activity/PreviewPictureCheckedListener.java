/*
 * Keeps the preview's selection and send button in step with the check box. A toggle writes the
 * box state into the picture at the activity's currentIndex. It then recounts all checked
 * pictures, puts the count into the send label and disables the button when the count is zero.
 */
package com.valvirel.genius.activity;

import android.widget.CompoundButton;

import com.valvirel.genius.R;

import java.util.Iterator;

final class PreviewPictureCheckedListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    /**
     * Keeps the activity so it can reach its package-private pictures, currentIndex and
     * sendButton.
     */
    PreviewPictureCheckedListener(PreviewPictureActivity previewpictureactivity)
    {
        activity = previewpictureactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Only the picture at currentIndex changes. The count below covers every picture.
        if (flag)
        {
            // Both branches store the new box state into the current item; the Boolean.valueOf
            // calls only box the flag.
            activity.pictures.get(activity.currentIndex).setChecked(Boolean.valueOf(true));
        } else
        {
            activity.pictures.get(activity.currentIndex).setChecked(Boolean.valueOf(false));
        }
        // count the selected pictures for the send button label
        int i = 0;
        // Recounts all pictures on every toggle, so the label always matches the checked flags.
        for (Iterator iterator = activity.pictures.iterator(); iterator.hasNext();)
        {
            // checked is unboxed, so every item needs a non-null flag here.
            if (((com.valvirel.genius.activity.PreviewPictureActivity.PictureItem)iterator.next()).checked.booleanValue())
            {
                // For example, 5 pictures with 2 unticked give i = 3.
                i++;
            }
        }
        // The count fills rc_send_format, so the label with 3 checked reads that format with 3.
        String s = String.format(activity.getResources().getString(R.string.rc_send_format), new Object[] {
            Integer.valueOf(i)
        });
        activity.sendButton.setText(s);
        // With nothing selected, the button turns gray (-7829368 is Color.GRAY) and stops taking
        // clicks.
        if (i <= 0)
        {
            activity.sendButton.setTextColor(-7829368);
            activity.sendButton.setClickable(false);
        } else
        {
            // With at least one picture checked, the label gets the dark_black color from
            // resources and the button takes clicks again.
            activity.sendButton.setTextColor(activity.getResources().getColor(R.color.dark_black));
            activity.sendButton.setClickable(true);
        }
    }

    /**
     * Final and set only in the constructor; every callback reads the activity's state through it.
     */
    final PreviewPictureActivity activity;
}
