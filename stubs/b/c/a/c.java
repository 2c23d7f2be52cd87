/*
 * Builds a vertical list with a label and a slider for each band of a platform Equalizer on the
 * session from the arguments; a slider's progress is the band level minus the lowest level, and
 * the equalizer is released when the view is destroyed.
 */
package b.c.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stands in for an equalizer library's fragment under its shrunk name: the platform Equalizer on
 * one audio session, with one slider per band that sets the band's level.
 */
public class c extends Fragment {
    private static final String SESSION_ID = "sessionId";

    /** The accent colour of the sliders. */
    public static int q0;

    private Equalizer equalizer;

    /** Builder of the fragment's settings. */
    public static class g {
        /** The audio session id. */
        public int a;
    }

    public static g H() {
        return new g();
    }

    /** A fragment for the audio session. */
    public static c c(int sessionId) {
        c fragment = new c();
        Bundle arguments = new Bundle();
        arguments.putInt(SESSION_ID, sessionId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        equalizer = new Equalizer(0, getArguments().getInt(SESSION_ID));
        equalizer.setEnabled(true);
        Context context = getContext();
        LinearLayout bands = new LinearLayout(context);
        bands.setOrientation(LinearLayout.VERTICAL);
        final short minLevel = equalizer.getBandLevelRange()[0];
        short maxLevel = equalizer.getBandLevelRange()[1];
        ColorStateList accent = ColorStateList.valueOf(q0);
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            TextView label = new TextView(context);
            // The centre frequency is given in milliHertz.
            label.setText(equalizer.getCenterFreq(band) / 1000 + " Hz");
            SeekBar slider = new SeekBar(context);
            slider.setMax(maxLevel - minLevel);
            slider.setProgress(equalizer.getBandLevel(band) - minLevel);
            slider.setProgressTintList(accent);
            slider.setThumbTintList(accent);
            final short sliderBand = band;
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    equalizer.setBandLevel(sliderBand, (short) (progress + minLevel));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            bands.addView(label);
            bands.addView(slider);
        }
        return bands;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        equalizer.release();
    }
}
