/*
 * Draws a group of paragraphs one under another on a shared canvas.
 */
package app.text.compat;

import drawing.DrawParams;

import graphics.Canvas2;
import graphics.DrawCanvas;
import graphics.DrawPaint;

import richtext.ParagraphGroup;
import richtext.ParagraphItem;

import app.style.TextDecoration;

public final class ParagraphDrawer {

    /**
     * Each paragraph is drawn with the same startY, paint, decoration and flags; vertical
     * placement comes only from translating the canvas. The canvas stays translated by the total
     * height afterwards. For example, heights 20 and 30 leave it shifted down by 50, so callers
     * that need the original origin must restore it.
     */
    public static final void drawParagraphs(ParagraphGroup group,
                                            Canvas2 canvas,
                                            DrawCanvas drawCanvas,
                                            float startY,
                                            DrawPaint paint,
                                            TextDecoration decoration,
                                            DrawParams drawParams,
                                            int flags) {

        int numParagraphs = group.paragraphs.size();
        for (int i = 0; i < numParagraphs; i++) {
            ParagraphItem paragraphItem = (ParagraphItem) group.paragraphs.get(i);
            paragraphItem.paragraph.draw(canvas,
                    drawCanvas,
                    startY,
                    paint,
                    decoration,
                    drawParams,
                    flags);
            canvas.translate(0.0f, paragraphItem.paragraph.getHeight());
        }
    }
}
