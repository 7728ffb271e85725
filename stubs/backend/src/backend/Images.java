// Part of the backend stand-in (not served): draws the PNG images the stand-in serves (the image
// captcha, advert banners, icons) with java.awt in headless mode. Text is drawn as seven-segment
// strokes, so no font has to be installed.
package backend;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

final class Images {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** Segments a..g (bit 0..6) lit for the digits 0..9. */
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private Images() {
    }

    /** A 120x44 captcha of the given digits: tilted stroked digits over noise dots and lines. */
    static byte[] captcha(String digits, Random rnd) {
        BufferedImage im = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(im);
        g.setColor(new Color(235 + rnd.nextInt(20), 235 + rnd.nextInt(20), 225 + rnd.nextInt(30)));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 120; i++) {
            g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
            g.fillRect(rnd.nextInt(120), rnd.nextInt(44), 1, 1);
        }
        for (int i = 0; i < digits.length(); i++) {
            AffineTransform saved = g.getTransform();
            g.translate(14 + i * 26 + rnd.nextInt(5), 7 + rnd.nextInt(5));
            g.rotate((rnd.nextDouble() - 0.5) * 0.5, 8, 15);
            g.shear((rnd.nextDouble() - 0.5) * 0.4, 0);
            g.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), rnd.nextInt(120)));
            g.setStroke(new BasicStroke(3.2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            segments(g, DIGITS[digits.charAt(i) - '0'], 16, 28);
            g.setTransform(saved);
        }
        g.setStroke(new BasicStroke(1.3f));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(rnd.nextInt(160), rnd.nextInt(160), rnd.nextInt(160)));
            g.drawLine(rnd.nextInt(30), rnd.nextInt(44), 90 + rnd.nextInt(30), rnd.nextInt(44));
        }
        g.dispose();
        return png(im);
    }

    /** A 750x1334 splash advert: a vertical gradient of the colour with rolling hills. */
    static byte[] banner(Color c) {
        BufferedImage im = new BufferedImage(750, 1334, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(im);
        g.setPaint(new GradientPaint(0, 0, c.brighter(), 0, 1334, c.darker()));
        g.fillRect(0, 0, 750, 1334);
        g.setColor(new Color(255, 255, 255, 70));
        g.fillOval(-300, 900, 900, 700);
        g.fillOval(250, 980, 900, 700);
        g.setColor(new Color(255, 236, 150));
        g.fillOval(520, 160, 140, 140);
        g.dispose();
        return png(im);
    }

    /** A 96x96 round icon; the colour follows the name. */
    static byte[] icon(String name) {
        BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = start(im);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.85f);
        g.setColor(c);
        g.fillOval(4, 4, 88, 88);
        g.setColor(Color.WHITE);
        g.fillRoundRect(30, 30, 36, 36, 10, 10);
        g.dispose();
        return png(im);
    }

    private static Graphics2D start(BufferedImage im) {
        Graphics2D g = im.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        return g;
    }

    private static void segments(Graphics2D g, int mask, int w, int h) {
        int m = h / 2;
        int[][] seg = {{0, 0, w, 0}, {w, 0, w, m}, {w, m, w, h}, {0, h, w, h}, {0, m, 0, h}, {0, 0, 0, m}, {0, m, w, m}};
        for (int s = 0; s < 7; s++) {
            if ((mask >> s & 1) != 0) {
                g.drawLine(seg[s][0], seg[s][1], seg[s][2], seg[s][3]);
            }
        }
    }

    private static byte[] png(BufferedImage im) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(im, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
