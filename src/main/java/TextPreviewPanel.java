/*
 * Paints a text preview whose size, color, font and transparency come from its package fields,
 * then an opaque gray hint line near the bottom edge.
 */
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class TextPreviewPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    Color color = Color.WHITE;
    int fStroke = 0;
    String txt = "";
    int beta = 0;
    String font = "Serif";

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // Maps beta from 0–255 to an alpha of 0–1, so the default 0 hides the text; values outside
        // that range make getInstance throw.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, beta / 255.0f));

        // Size and baseline both use fStroke+8, so fStroke 4 gives 12-point text with its baseline
        // 12 pixels down.
        Font f1 = new Font(font, Font.BOLD, fStroke + 8);
        g2.setFont(f1);
        g2.setColor(color);
        g2.drawString(txt, 0, fStroke + 8);

        // 以降の描画はalphaの効果を受けない．
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));

        Font f2 = new Font(null, Font.BOLD, 12);
        g2.setFont(f2);
        g2.setColor(new Color(130, 130, 130));
        g2.drawString("プレビューの位置にテキストが挿入されます", 8, getHeight() - 8);
    }
}
