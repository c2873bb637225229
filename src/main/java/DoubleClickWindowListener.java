/*
 * Mouse listener that closes a frame on a double press, detaching itself before disposing of it.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;

// ダブルクリックをするとウィンドウを閉じるリスナ
class DoubleClickWindowListener extends MouseAdapter{
	private JFrame jFrame;
	private JLabel label;
	public DoubleClickWindowListener(JFrame f, JLabel l){
		label = l;
		jFrame = f;
	}
	public void mousePressed(MouseEvent me){
		// Any click count of 2 or more closes it.
		if(me.getClickCount()>= 2){
			jFrame.removeMouseListener(this);
			jFrame.removeMouseMotionListener(this);
			jFrame.dispose();
		}
	}
}
