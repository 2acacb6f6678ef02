/*
 * Decodes a GIF resource into a Movie once per resource and animates it by redrawing: each onDraw
 * picks the frame from elapsed uptime, scales it and asks for the next frame. The movie, its
 * resource id and the start time are shared by setMovieResource, onMeasure and onDraw.
 */
package com.cn.melritia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * A view that plays an animated GIF from a raw resource, looping, scaled to fit the view.
 */
public class GifView extends View {

    private Movie movie;
    private int movieResource;
    private long movieStart;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Plays the GIF in the given raw resource; setting the one already playing changes nothing.
     */
    public void setMovieResource(int rawRes) {
        // A repeat of the same id is skipped only when it decoded before, so a failed decode is
        // tried again.
        if (rawRes == movieResource && movie != null) {
            return;
        }
        movieResource = rawRes;
        InputStream in = getResources().openRawResource(rawRes);
        try {
            movie = Movie.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        // 0 means not started; the next onDraw stamps the start, so a new GIF plays from its first
        // frame.
        movieStart = 0;
        // software layer: Movie.draw does not work on a hardware canvas
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
                resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        // Position within the loop: for a 1000 ms movie, 2500 ms after the start gives 500. A zero
        // duration stays on frame 0.
        movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);
        // Fits the movie inside the view and keeps its aspect: a 100x50 movie in a 300x300 view
        // scales by 3 and fills the top 150 px.
        float scale = Math.min(getWidth() / (float) movie.width(), getHeight() / (float) movie.height());
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (getVisibility() == View.VISIBLE && duration > 0) {
            // The loop goes on only while the view is visible and the movie is animated; a still
            // image is drawn once.
            postInvalidateOnAnimation();
        }
    }
}
