/*
 * Shows a 40×40 preview of the linked CanvasPanel's pen: a dot in its colour and opacity when
 * fMode is 1, or else a black circle outline the size of the stroke. Each paint clears an ARGB
 * buffer to transparent, draws into it, then copies it to the screen.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

class PenPanel extends JPanel{
	private static final long serialVersionUID = 1L;

	CanvasPanel canvpane=null;
	BufferedImage newimg = null;
	Graphics2D g2;

	PenPanel(){
		// The size is set before the buffer is made, because the buffer takes getWidth and
		// getHeight and keeps that size afterwards.
		setSize(40,40);
		newimg = new BufferedImage(this.getWidth(), this.getHeight(),
				BufferedImage.TYPE_INT_ARGB);
		g2 = newimg.createGraphics();
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	}

	void clear() {
		g2.setBackground(new Color(255, 255, 255, 0));
		g2.clearRect(0, 0, this.getWidth(), this.getHeight());
	}



	@Override
	public void paint(Graphics g){
		if(canvpane==null){return;}
		clear();
		int x0=20;
		int y0=20;
		// Integer half of the stroke: fStroke 11 gives R 5, so the circle spans (15,15) to
		// (25,25).
		int R=canvpane.fStroke / 2;
		GeneralPath p = new GeneralPath();
		p.moveTo(x0, y0); // ペン座標からスタート位置までキャンバス外をたどる
		p.lineTo(x0, y0); // 直線でスタート位置に向かう
		p.moveTo(x0, y0); // スタート位置をキャンバス済み座標にする
		// 始点に戻ってきたら座標値をSHAPEに追加
		p.closePath();

		int rule;
		float alpha;

		rule = AlphaComposite.SRC_OVER;
		alpha = canvpane.fBeta / 255f;
		AlphaComposite composite = AlphaComposite.getInstance(rule, alpha);
		g2.setComposite(composite);
		g2.setColor(canvpane.fColor);
		if (canvpane.fMode == 1) {
			// ペンで描いた時の線
			BasicStroke joinStroke = new BasicStroke(canvpane.fStroke, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
			g2.setStroke(joinStroke);
			// The path is a single point, so only the round caps paint, giving a filled dot
			// fStroke wide centred at (20,20).
			g2.draw(p);
		} else {
			BasicStroke joinStroke = new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
			g2.setStroke(joinStroke);
			g2.setColor(Color.black);
			g2.drawOval(x0 - R, y0 - R, 2 * R, 2 * R);
		}
		g.drawImage(newimg, 0, 0, this);
	}
}
