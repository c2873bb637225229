/*
 * Builds the Swing interface of a drawing applet and leaves all behaviour to other code, which
 * reaches the widgets through the protected and package-private fields. When init runs, it asks
 * getJContentPane for the root panel. That panel holds a desktop pane, which holds one absolutely
 * positioned panel from getJContentPane1, and that panel pulls in every other widget through lazy
 * getters. Each getter builds its widget on the first call and returns the cached instance after
 * that, so calling a getter twice never adds a duplicate. Several getters add labels straight from
 * fields, so those labels must be created first; getJContentPane1 does this.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * GUIの部分のみを記述したクラス。
 */
public class DrawcastClientVe extends JApplet {

	/**
	 * JApplet is Serializable, so a fixed version id keeps the serialized form stable when the
	 * class changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Absolutely positioned panel that holds nearly every widget; getJContentPane1 fills it and it
	 * sits inside jDesktopPane.
	 */
	private JPanel jContentPane1 = null;

	/**
	 * Drawing surface, fixed at 640 by 480 pixels in the top-left area of the layout.
	 */
	protected CanvasPanel canvasPanel = null;

	protected JButton jButton = null;

	protected JButton jButton1 = null;

	/**
	 * The red, green and blue sliders use JSlider's default range of 0 to 100, so their values are
	 * on that scale rather than 0 to 255.
	 */
	protected JSlider jSliderRed = null;

	protected JSlider jSliderBlue = null;

	protected JSlider jSliderGreen = null;

	protected JSlider jSizeSlider = null;

	protected PenPanel jStrokePanel = null;

	protected JSlider jAlphaSlider = null;

	private JLabel jLabel1 = null;

	private JLabel jLabel2 = null;

	private JLabel jLabel3 = null;

	protected JPanel jImgViewPanel = null;

	protected JTextField jSendIPField = null;

	/**
	 * Caption placed on the address card, jPanel8; it is created in getJContentPane1 before
	 * getJPanel8 adds it.
	 */
	private JLabel jLabel4 = null;
	protected JTextField jSendPortField = null;
	private JPanel jPanel = null;
	protected JRadioButton jRadioButton = null;
	protected JRadioButton jRadioButton1 = null;
	/**
	 * CardLayout holder for the three pages jPanel2, jPanel3 and jPanel4, keyed by each page's
	 * component name.
	 */
	protected JPanel jCardPanel = null;
	protected JPanel jPanel2 = null;
	protected JPanel jPanel3 = null;
	protected JPanel jPanel4 = null;
	protected JPanel jPanel1 = null; //  @jve:decl-index=0:visual-constraint="705,501"
	private JLabel jLabel7 = null;
	protected JPanel jPanel5 = null;
	private JLabel jLabel8 = null;
	protected JButton jButton2 = null;
	protected JButton jButton3 = null;
	protected JButton jButton4 = null;

	private JLabel jLabel = null;

	private JLabel jLabel5 = null;

	protected JScrollPane jScrollPane = null; // @jve:decl-index=0:visual-constraint="808,434"

	private JLabel jLabel6 = null; // @jve:decl-index=0:visual-constraint="44,218"

	protected JDesktopPane jDesktopPane = null; // @jve:decl-index=0:visual-constraint="36,8"

	private JPanel jContentPane = null;

	protected JButton jButton5 = null;

	protected JLabel jLabel9 = null;

	protected JTextField jTextField = null;

	/**
	 * Package-private, so any class in the same package can read the channel name typed here.
	 */
	JTextField jTextField1 = null;

	private JLabel jLabel10 = null;

	JEditorPane jEditorPane = null; // @jve:decl-index=0:visual-constraint="790,508"
	private JPanel jPanel6 = null;

	private JPanel jPanel7 = null;

	private JPanel jPanel8 = null;
	
	/**
	 * This is the default constructor.
	 */
	public DrawcastClientVe() {
		// Only runs the superclass constructor; the widget tree is built later in init, which the
		// applet host calls after constructing the applet.
		super();
	}

	/**
	 * This method initializes this.
	 * 
	 * @return void
	 */
	@Override
	public void init() {
		// Sets the applet to 825 by 641 pixels; getJContentPane then builds the whole component
		// tree on its first call.
		this.setSize(825, 641);
		this.setContentPane(getJContentPane());

	}

	/**
	 * This method initializes jContentPane1.
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getJContentPane1() {
		// Only the first call builds the panel; later calls return the same instance, so its
		// children are never added twice.
		if(jContentPane1 == null) {
			// These labels are created here, before any getter runs, because getJPanel2 adds
			// jLabel1 and jLabel3, getJPanel1 adds jLabel2 and getJPanel8 adds jLabel4 directly
			// from their fields. Moving a getter call above this block would hand those getters
			// null fields.
			jLabel10 = new JLabel();
			jLabel10.setBounds(new Rectangle(682, 498, 84, 21));
			jLabel10.setText("チャンネル名");
			jLabel9 = new JLabel();
			jLabel9.setBounds(new Rectangle(683, 588, 118, 23));
			jLabel9.setText(" ");
			jLabel4 = new JLabel();
			jLabel4.setText("送信先IP             PORT");
			jLabel4.setBounds(new Rectangle(15, 8, 128, 21));
			jLabel3 = new JLabel();
			jLabel3.setText("色");
			jLabel3.setBounds(new Rectangle(23, 66, 13, 16));
			jLabel2 = new JLabel();
			jLabel2.setText("太さ");
			jLabel2.setBounds(new Rectangle(25, 54, 26, 16));
			jLabel1 = new JLabel();
			jLabel1.setText("不透明度");
			jLabel1.setBounds(new Rectangle(4, 12, 55, 16));
			jContentPane1 = new JPanel();
			// With no layout manager, every child is shown only at the bounds its getter sets, and
			// nothing resizes with the applet.
			jContentPane1.setLayout(null);
			// The parent is a JDesktopPane, which has no layout manager to size its children, so
			// without these explicit bounds the panel would stay zero-sized and nothing would
			// show.
			jContentPane1.setBounds(new Rectangle(0, 0, 825, 673));
			// Adding order sets the z-order: a component added earlier is painted above one added
			// later. Here the transparent image strip is added before jPanel5 and covers the same
			// area, so jPanel5's grey hint label shows through beneath the strip.
			jContentPane1.add(getJImgViewPanel(), null);
			jContentPane1.add(getJButton1(), null);
			jContentPane1.add(getJButton(), null);
			jContentPane1.add(getCanvasPanel(), null);
			jContentPane1.add(getJPanel(), null);
			jContentPane1.add(getJPanel5(), null);
			jContentPane1.add(getJButton2(), null);
			jContentPane1.add(getJButton3(), null);
			jContentPane1.add(getJButton4(), null);
			// jLabel9 starts as a single space; it is protected, so subclasses can set its text
			// later.
			jContentPane1.add(jLabel9, null);
			jContentPane1.add(getJTextField1(), null);
			jContentPane1.add(jLabel10, null);
			jContentPane1.add(getJEditorPane(), null);
			jContentPane1.add(getJPanel6(), null);
			jContentPane1.add(getJCheckBox(), null);
		}
		return jContentPane1;
	}

	/**
	 * Drawing部分のメイングラフィックスパネル。ここに絵を描く。　　 This method initializes canvasPanel
	 * 
	 * @return CanvasPanel void
	 */
	private CanvasPanel getCanvasPanel() {
		if(this.canvasPanel == null) {
			this.canvasPanel = new CanvasPanel();
			// Starts at (15,15) and is 640 by 480, so its bottom edge is at y = 495; the image
			// strip starts just below it at y = 501.
			this.canvasPanel.setBounds(new Rectangle(15, 15, 640, 480));
		}
		return this.canvasPanel;
	}

	/**
	 * * This method initializes jButton
	 * 
	 * @return javax.swing.JButton void
	 */

	private JButton getJButton() {
		if(this.jButton == null) {
			this.jButton = new JButton();
			this.jButton.setText("送信");
			this.jButton.setBounds(new Rectangle(703, 550, 78, 35));
		}
		return this.jButton;
	}

	/**
	 * * This method initializes jButton1
	 * 
	 * @return javax.swing.JButton void
	 */

	private JButton getJButton1() {
		if(this.jButton1 == null) {
			this.jButton1 = new JButton();
			this.jButton1.setText("全消去");
			this.jButton1.setBounds(new Rectangle(710, 391, 52, 26));
			// Zero margins let the four-character caption fit in a button only 52 pixels wide.
			this.jButton1.setMargin(new Insets(0, 0, 0, 0));
		}
		return this.jButton1;
	}

	/**
	 * * This method initializes jSliderRed
	 * 
	 * @return javax.swing.JSlider void
	 */

	private JSlider getJSliderRed() {
		if(this.jSliderRed == null) {
			this.jSliderRed = new JSlider();
			// Red starts at 100, the top of the default 0 to 100 range, and green and blue start
			// at 0, so the initial slider settings give full red.
			this.jSliderRed.setValue(100);
			this.jSliderRed.setBounds(new Rectangle(58, 46, 50, 16));
		}
		return this.jSliderRed;
	}

	/**
	 * * This method initializes jSliderBlue
	 * 
	 * @return javax.swing.JSlider void
	 */

	private JSlider getJSliderBlue() {
		if(this.jSliderBlue == null) {
			this.jSliderBlue = new JSlider();
			// Blue sits at y = 86 and green at y = 66, so on screen the order is red, green, blue
			// from top to bottom, not the order of the getters.
			this.jSliderBlue.setValue(0);
			this.jSliderBlue.setBounds(new Rectangle(58, 86, 50, 16));
		}
		return this.jSliderBlue;
	}

	/**
	 * * This method initializes jSliderGreen
	 * 
	 * @return javax.swing.JSlider void
	 */

	private JSlider getJSliderGreen() {
		if(this.jSliderGreen == null) {
			this.jSliderGreen = new JSlider();
			this.jSliderGreen.setValue(0);
			this.jSliderGreen.setBounds(new Rectangle(58, 66, 50, 16));
		}
		return this.jSliderGreen;
	}

	/**
	 * * This method initializes jSizeSlider
	 * 
	 * @return javax.swing.JSlider void
	 */

	private JSlider getJSizeSlider() {
		if(this.jSizeSlider == null) {
			this.jSizeSlider = new JSlider();
			// Starts at 30 on JSlider's default 0 to 100 scale.
			this.jSizeSlider.setValue(30);
			this.jSizeSlider.setBounds(new Rectangle(52, 54, 50, 16));
		}
		return this.jSizeSlider;
	}

	/**
	 * * This method initializes jStrokePanel
	 * 
	 * @return PenPanel void
	 */

	private PenPanel getJStrokePanel() {
		if(this.jStrokePanel == null) {
			this.jStrokePanel = new PenPanel();
			// The pen panel is a 40 by 40 box at the top of jPanel1.
			this.jStrokePanel.setLayout(new GridBagLayout());
			this.jStrokePanel.setBounds(new Rectangle(46, 7, 40, 40));
		}
		return this.jStrokePanel;
	}

	/**
	 * * This method initializes jAlphaSlider
	 * 
	 * @return javax.swing.JSlider void
	 */

	private JSlider getJAlphaSlider() {
		if(this.jAlphaSlider == null) {
			this.jAlphaSlider = new JSlider();
			// Opacity starts at 100, the maximum of the default range.
			this.jAlphaSlider.setValue(100);
			this.jAlphaSlider.setBounds(new Rectangle(57, 12, 50, 16));
		}
		return this.jAlphaSlider;
	}

	/**
	 * * This method initializes jImgViewPanel
	 * 
	 * @return javax.swing.JPanel void
	 */

	private JPanel getJImgViewPanel() {
		if(this.jImgViewPanel == null) {
			this.jImgViewPanel = new JPanel();
			this.jImgViewPanel.setLayout(new BorderLayout());
			// Covers the same area as jPanel5 (15,501), but 112 pixels tall instead of 96, and is
			// transparent so jPanel5 stays visible behind it.
			this.jImgViewPanel.setBounds(new Rectangle(15, 501, 640, 112));
			this.jImgViewPanel.setOpaque(false);
			// The scroll pane fills the panel through BorderLayout.CENTER, so it gets the full 640
			// by 112 area.
			this.jImgViewPanel.add(getJScrollPane(), BorderLayout.CENTER);
		}
		return this.jImgViewPanel;
	}

	/**
	 * * This method initializes jSendIPField
	 * 
	 * @return javax.swing.JTextField void
	 */

	private JTextField getJSendIPField() {
		if(this.jSendIPField == null) {
			this.jSendIPField = new JTextField();
			// The IP field (107 wide) and the port field at x = 112 sit side by side under
			// jLabel4, whose spacing lines each word up with its field.
			this.jSendIPField.setBounds(new Rectangle(3, 32, 107, 20));
		}
		return this.jSendIPField;
	}

	/**
	 * * This method initializes jSendPortField
	 * 
	 * @return javax.swing.JTextField void
	 */

	private JTextField getJSendPortField() {
		if(this.jSendPortField == null) {
			this.jSendPortField = new JTextField();
			this.jSendPortField.setBounds(new Rectangle(112, 32, 45, 20));
		}
		return this.jSendPortField;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if(jPanel == null) {
			this.jLabel6 = new JLabel();
			this.jLabel6.setBounds(new Rectangle(12, 66, 131, 24));
			this.jLabel6.setText("スポイト(右クリック)");
			jPanel = new JPanel();
			jPanel.setLayout(null);
			// Right-hand tool column: it holds the pen and eraser radio buttons, the eyedropper
			// hint at y = 66, and the bordered jPanel1 from y = 95.
			jPanel.setBounds(new Rectangle(668, 15, 142, 318));
			jPanel.add(getJRadioButton(), null);
			jPanel.add(getJRadioButton1(), null);
			jPanel.add(getJPanel1(), null);
			jPanel.add(this.jLabel6, null);
		}
		return jPanel;
	}

	/**
	 * This method initializes jRadioButton
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButton() {
		if(this.jRadioButton == null) {
			this.jRadioButton = new JRadioButton();
			this.jRadioButton.setBounds(new Rectangle(12, 15, 125, 21));
			// The shortcut in the caption is display text only; no key binding or button group is
			// set up here.
			this.jRadioButton.setText("ペン (Alt + W)");
		}
		return this.jRadioButton;
	}

	/**
	 * This method initializes jRadioButton1
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButton1() {
		if(this.jRadioButton1 == null) {
			this.jRadioButton1 = new JRadioButton();
			this.jRadioButton1.setBounds(new Rectangle(12, 38, 127, 21));
			this.jRadioButton1.setText("消しゴム (S)");
		}
		return this.jRadioButton1;
	}

	/**
	 * This method initializes jCardPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJCardPanel() {
		if(this.jCardPanel == null) {
			this.jCardPanel = new JPanel();
			// CardLayout shows the first card added, jPanel2, until other code switches cards.
			this.jCardPanel.setLayout(new CardLayout());
			this.jCardPanel.setBounds(new Rectangle(3, 78, 129, 136));
			// Java evaluates arguments left to right, so getJPanel2() creates jPanel2 before
			// this.jPanel2.getName() is read; swapping the two arguments would read a null field
			// on the first call.
			this.jCardPanel.add(getJPanel2(), this.jPanel2.getName());
			this.jCardPanel.add(getJPanel3(), this.jPanel3.getName());
			this.jCardPanel.add(getJPanel4(), this.jPanel4.getName());
		}
		return this.jCardPanel;
	}

	/**
	 * This method initializes jPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {
		if(this.jPanel2 == null) {
			this.jPanel2 = new JPanel();
			this.jPanel2.setLayout(null);
			// This name is the CardLayout key for the page, so any code that switches cards must
			// use the same string.
			this.jPanel2.setName("jPanel2");
			this.jPanel2.add(this.jLabel1, null);
			this.jPanel2.add(getJAlphaSlider(), null);
			this.jPanel2.add(this.jLabel3, null);
			this.jPanel2.add(getJSliderRed(), null);
			this.jPanel2.add(getJSliderGreen(), null);
			this.jPanel2.add(getJSliderBlue(), null);
			// Sits at y = 110 in a page whose card area is 136 pixels tall, so it fits under the
			// three colour sliders.
			this.jPanel2.add(getJButton5(), null);
		}
		return this.jPanel2;
	}

	/**
	 * This method initializes jPanel3
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel3() {
		if(this.jPanel3 == null) {
			this.jLabel5 = new JLabel();
			this.jLabel5.setBounds(new Rectangle(24, 60, 70, 16));
			// The "<html>" prefix makes JLabel render HTML, so the <u> tag underlines the shortcut
			// letter; no mnemonic is actually registered.
			this.jLabel5.setText("<html>太く(Alt + <u>D</u>)");
			this.jLabel = new JLabel();
			this.jLabel.setText("<html>細く (Alt + <u>A</u>)");
			this.jLabel.setBounds(new Rectangle(21, 36, 78, 16));
			this.jPanel3 = new JPanel();
			this.jPanel3.setLayout(null);
			this.jPanel3.setName("jPanel3");
			this.jPanel3.add(this.jLabel, null);
			this.jPanel3.add(this.jLabel5, null);
		}
		return this.jPanel3;
	}

	/**
	 * This method initializes jPanel4
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel4() {
		if(this.jPanel4 == null) {
			this.jLabel7 = new JLabel();
			this.jLabel7
			.setText("<html>キャンバス上の<br>スポイトしたい<br>場所をクリック<br>してください");
			this.jLabel7.setBounds(new Rectangle(14, 26, 96, 81));
			this.jPanel4 = new JPanel();
			this.jPanel4.setLayout(null);
			this.jPanel4.setName("jPanel4");
			this.jPanel4.add(this.jLabel7, null);
		}
		return this.jPanel4;
	}

	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if(this.jPanel1 == null) {
			this.jPanel1 = new JPanel();
			this.jPanel1.setLayout(null);
			// The raised etched border frames the pen preview, the card pages, the size slider and
			// the small text field as one group.
			this.jPanel1.setBounds(new Rectangle(4, 95, 134, 218));
			this.jPanel1.setBorder(new EtchedBorder(EtchedBorder.RAISED));
			this.jPanel1.add(getJStrokePanel(), null);
			this.jPanel1.add(getJCardPanel(), null);
			this.jPanel1.add(this.jLabel2, null);
			this.jPanel1.add(getJSizeSlider(), null);
			this.jPanel1.add(getJTextField(), null);
		}
		return this.jPanel1;
	}

	/**
	 * This method initializes jPanel5
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel5() {
		if(this.jPanel5 == null) {
			// A GridBagLayout with one default constraint centres the single hint label in the 640
			// by 96 panel.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			this.jLabel8 = new JLabel();
			// Light grey makes the label read as a placeholder hint under the transparent image
			// strip.
			this.jLabel8.setForeground(new Color(200, 200, 200));
			this.jLabel8.setText("ここに送信履歴が表示されます");
			this.jPanel5 = new JPanel();
			this.jPanel5.setLayout(new GridBagLayout());
			this.jPanel5.setBounds(new Rectangle(15, 501, 640, 96));
			this.jPanel5.add(this.jLabel8, gridBagConstraints);
		}
		return this.jPanel5;
	}

	/**
	 * This method initializes jButton2
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton2() {
		if(this.jButton2 == null) {
			this.jButton2 = new JButton();
			this.jButton2.setBounds(new Rectangle(675, 357, 125, 27));
			this.jButton2.setText("しまった！ (Alt + V)");
			// Zero margins let the longer caption fit the 125-pixel width.
			this.jButton2.setMargin(new Insets(0, 0, 0, 0));
		}
		return this.jButton2;
	}

	/**
	 * This method initializes jButton3
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton3() {
		if(this.jButton3 == null) {
			this.jButton3 = new JButton();
			this.jButton3.setText("-");
			// The "-" button at x = 711 and the "+" button at x = 762 are both 50 wide, leaving a
			// 1-pixel gap between them.
			this.jButton3.setBounds(new Rectangle(711, 616, 50, 20));
		}
		return this.jButton3;
	}

	/**
	 * This method initializes jButton4
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton4() {
		if(this.jButton4 == null) {
			this.jButton4 = new JButton();
			this.jButton4.setText("+");
			this.jButton4.setBounds(new Rectangle(762, 616, 50, 20));
		}
		return this.jButton4;
	}

	/**
	 * * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane void
	 */

	private JScrollPane getJScrollPane() {
		if(this.jScrollPane == null) {
			this.jScrollPane = new JScrollPane();
			// Vertical scrolling is turned off and horizontal scrolling is always on, so content
			// in the 112-pixel-high strip scrolls only sideways, and the bar is always there.
			this.jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			this.jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			// The scroll pane and its viewport are both made non-opaque; if either were opaque, it
			// would cover jPanel5 underneath.
			this.jScrollPane.setOpaque(false);
			this.jScrollPane.getViewport().setOpaque(false);
		}
		return this.jScrollPane;
	}

	/**
	 * * This method initializes jDesktopPane
	 * 
	 * @return javax.swing.JDesktopPane void
	 */

	private JDesktopPane getJDesktopPane() {
		if(this.jDesktopPane == null) {
			this.jDesktopPane = new JDesktopPane();
			// Passing null constraints adds jContentPane1 with the bounds already set inside
			// getJContentPane1.
			this.jDesktopPane.add(getJContentPane1(), null);
		}
		return this.jDesktopPane;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getJContentPane() {
		if(this.jContentPane == null) {
			this.jContentPane = new JPanel();
			// BorderLayout.CENTER makes the desktop pane fill the whole applet area.
			this.jContentPane.setLayout(new BorderLayout());
			this.jContentPane.add(getJDesktopPane(), BorderLayout.CENTER);
		}
		return this.jContentPane;
	}

	/**
	 * This method initializes jButton5
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton5() {
		if(this.jButton5 == null) {
			this.jButton5 = new JButton();
			this.jButton5.setText("T");
			// A tiny button at the bottom of the colour page, with zero margins so the single
			// letter fits 25 by 22.
			this.jButton5.setBounds(new Rectangle(6, 110, 25, 22));
			this.jButton5.setMargin(new Insets(0, 0, 0, 0));
		}
		return this.jButton5;
	}

	/**
	 * This method initializes jTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField() {
		if(this.jTextField == null) {
			this.jTextField = new JTextField();
			// A 20 by 20 field placed to the right of the size slider in jPanel1; it starts empty.
			this.jTextField.setBounds(new Rectangle(108, 53, 20, 20));
			this.jTextField.setText("");
		}
		return this.jTextField;
	}

	/**
	 * This method initializes jTextField1
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField1() {
		if(this.jTextField1 == null) {
			this.jTextField1 = new JTextField();
			this.jTextField1.setBounds(new Rectangle(682, 521, 116, 23));
		}
		return this.jTextField1;
	}

	/**
	 * This method initializes jEditorPane
	 * 
	 * @return javax.swing.JEditorPane
	 */
	private JEditorPane getJEditorPane() {
		if(this.jEditorPane == null) {
			this.jEditorPane = new JEditorPane();
			this.jEditorPane.setBounds(new Rectangle(769, 497, 33, 20));
			// An editable editor pane holding short text, 33 by 20, placed next to the channel
			// label.
			this.jEditorPane.setText("ロダ");
		}
		return this.jEditorPane;
	}

	/**
	 * This method initializes jPanel6
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel6() {
		if(this.jPanel6 == null) {
			this.jPanel6 = new JPanel();
			// Two cards: jPanel7, an empty GridBagLayout panel, is added first and so is shown at
			// start; jPanel8, with the address and port fields, stays hidden until another card is
			// selected.
			this.jPanel6.setLayout(new CardLayout());
			this.jPanel6.setBounds(new Rectangle(661, 423, 159, 59));
			// getJPanel7() caches its panel, so both calls on this line return the same instance
			// and its name serves as the card key.
			this.jPanel6.add(getJPanel7(), getJPanel7().getName());
			this.jPanel6.add(getJPanel8(), getJPanel8().getName());
		}
		return this.jPanel6;
	}

	/**
	 * This method initializes jPanel7
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel7() {
		if(this.jPanel7 == null) {
			this.jPanel7 = new JPanel();
			this.jPanel7.setLayout(new GridBagLayout());
			this.jPanel7.setName("jPanel7");
		}
		return this.jPanel7;
	}

	/**
	 * This method initializes jPanel8
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel8() {
		if(this.jPanel8 == null) {
			this.jPanel8 = new JPanel();
			this.jPanel8.setLayout(null);
			this.jPanel8.setName("jPanel8");
			// jLabel4 must already exist here; getJContentPane1 creates it before reaching
			// getJPanel6.
			this.jPanel8.add(this.jLabel4, null);
			this.jPanel8.add(getJSendIPField(), null);
			this.jPanel8.add(getJSendPortField(), null);
		}
		return this.jPanel8;
	}
	/**
	 * Package-private field, so classes in the same package can read the checkbox state.
	 */
	JCheckBox jCheckBox = null;

	/**
	 * This method initializes jCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBox() {
		if(this.jCheckBox == null) {
			this.jCheckBox = new JCheckBox();
			// Sits just under the tool column, which ends at y = 333, and above the button at y =
			// 357.
			this.jCheckBox.setBounds(new Rectangle(671, 333, 142, 17));
			this.jCheckBox.setText("重いのでOFFにする");
		}
		return this.jCheckBox;
	}
}
