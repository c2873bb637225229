/*
 * Drives a client's canvas and controls in-process by dispatching mouse events and clicking
 * buttons, then reads back the drawing image, the stroke record and the pen settings. Each test
 * opens a fresh client on a temp folder's settings and waits until the undo history holds its
 * first entry, so every test starts from one saved blank state. The window is disposed after each
 * test.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
	@TempDir
	Path d;
	DrawcastClient c;
	CanvasPanel cp;

	@BeforeEach
	void start() throws Exception {
		c = Run.client(d);
		cp = c.canvasPanel;
		// The first history entry appears asynchronously, and the undo test counts entries from
		// exactly one.
		Run.until(() -> cp.history_byteimgarray.size() == 1);
	}

	@AfterEach
	void close() {
		SwingUtilities.getWindowAncestor(cp).dispose();
	}

	static boolean blank(java.awt.image.BufferedImage img) {
		// True only when every pixel is 0, fully transparent.
		for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) if (img.getRGB(x, y) != 0) return false;
		return true;
	}

	@Test
	void penDrawsInTheColourAndRecordsMarkers() {
		Run.stroke(cp, 100, 100, 200, 150, 250, 150);
		// The default pen is opaque red; (150,125) lies on the segment from (100,100) to
		// (200,150), while (150,200) lies on neither segment.
		assertEquals(0xffff0000, cp.drawimg.getRGB(150, 125));
		assertEquals(0xffff0000, cp.drawimg.getRGB(225, 150));
		assertEquals(0, cp.drawimg.getRGB(150, 200));
		List<Integer> xs = cp.rectarray.stream().map(r -> r.x).collect(Collectors.toList());
		// The record opens with four marker rows of negative x, then rows for the points, and ends
		// with a -999 marker; the first marker carries 255 in y.
		assertEquals(List.of(-600, -700, -800, -777, 100, 100, 200, -999), xs);
		assertEquals(new Rectangle(-600, 255, 0, 0), cp.rectarray.get(0));
	}

	@Test
	void eraserClearsAndEachToolKeepsItsSize() {
		Run.stroke(cp, 100, 100, 300, 100);
		c.jRadioButton1.doClick();
		// The eraser comes up with size 20 rather than the pen's size; the slider change made
		// while it is active later gives the eraser 3 and leaves the pen at 10.
		assertEquals(20, cp.fStroke);
		Run.stroke(cp, 150, 100, 200, 100);
		assertEquals(0, cp.drawimg.getRGB(175, 100));
		assertEquals(0xffff0000, cp.drawimg.getRGB(250, 100));
		c.jSizeSlider.setValue(10);
		c.jRadioButton.doClick();
		assertEquals(10, cp.fStroke);
		c.jRadioButton1.doClick();
		assertEquals(3, cp.fStroke);
	}

	@Test
	void penSettingsFollowSlidersAndTheSizeField() throws Exception {
		c.jSliderRed.setValue(0);
		// These values pin the slider mapping: red at 0 yields 0xff000001, and green at 50 yields
		// a channel of 0x7f.
		assertEquals(0xff000001, cp.fColor.getRGB());
		c.jSliderGreen.setValue(50);
		assertEquals(0xff007f00, cp.fColor.getRGB());
		c.jAlphaSlider.setValue(50);
		assertEquals(127, cp.fBeta);
		c.jSizeSlider.setValue(50);
		// Size slider 50 gives stroke 18, shown in the field too; the two buttons then step it
		// down and up by 2.
		assertEquals(18, cp.fStroke);
		assertEquals("18", c.jTextField.getText());
		c.jButton3.doClick();
		assertEquals(16, cp.fStroke);
		c.jButton4.doClick();
		assertEquals(18, cp.fStroke);
		// Field text to expected stroke: 5 and 37 are taken as they are, 38 and text that is not a
		// number give 10, and an empty field gives 1.
		String[][] cases = { { "5", "5" }, { "37", "37" }, { "38", "10" }, { "abc", "10" }, { "", "1" } };
		for (String[] k : cases) {
			// Set on the event thread and waited for, so the field's listener has run before the
			// check.
			SwingUtilities.invokeAndWait(() -> c.jTextField.setText(k[0]));
			assertEquals(Integer.parseInt(k[1]), cp.fStroke, k[0]);
		}
		assertSame(cp, c.jStrokePanel.canvpane);
	}

	@Test
	void rightButtonTakesThePixelColour() {
		c.jSliderRed.setValue(0);
		c.jSliderGreen.setValue(100);
		Run.stroke(cp, 100, 100, 200, 100);
		c.jSliderRed.setValue(100);
		c.jSliderGreen.setValue(0);
		// A right press takes the colour of the green pixel under it back into the sliders and the
		// pen colour.
		Run.press(cp, MouseEvent.MOUSE_PRESSED, 150, 100, MouseEvent.BUTTON3, 1);
		assertEquals(0, c.jSliderRed.getValue());
		assertEquals(100, c.jSliderGreen.getValue());
		assertEquals(0xff00ff00, cp.fColor.getRGB());
	}

	@Test
	void undoStepsBackAndCanBeTurnedOff() throws Exception {
		// A hand's stroke lasts long enough for the state before it to be saved first.
		Run.press(cp, MouseEvent.MOUSE_PRESSED, 100, 100, MouseEvent.BUTTON1, 1);
		Run.until(() -> cp.history_byteimgarray.size() == 2);
		Run.press(cp, MouseEvent.MOUSE_DRAGGED, 200, 100, MouseEvent.BUTTON1, 0);
		Run.press(cp, MouseEvent.MOUSE_RELEASED, 200, 100, MouseEvent.BUTTON1, 1);
		Run.until(() -> cp.history_byteimgarray.size() == 3);
		Run.stroke(cp, 100, 200, 200, 200);
		Run.until(() -> cp.history_byteimgarray.size() == 4);
		// Each undo restores the previous history image: first the second stroke goes, then the
		// first, leaving the blank start.
		c.jButton2.doClick();
		assertEquals(0, cp.drawimg.getRGB(150, 200));
		assertEquals(0xffff0000, cp.drawimg.getRGB(150, 100));
		c.jButton2.doClick();
		assertTrue(blank(cp.drawimg));
		// With undo turned off a new stroke adds no history entry; the pause leaves time for any
		// asynchronous save before counting.
		c.jCheckBox.doClick();
		int n = cp.history_byteimgarray.size();
		Run.stroke(cp, 100, 300, 200, 300);
		Thread.sleep(300);
		assertEquals(n, cp.history_byteimgarray.size());
	}

	@Test
	void clearAllEmptiesTheDrawing() {
		Run.stroke(cp, 100, 100, 200, 100);
		// Clear all acts on a press, not a click, and empties both the image and the stroke
		// record.
		Run.press(c.jButton1, MouseEvent.MOUSE_PRESSED, 5, 5, MouseEvent.BUTTON1, 1);
		assertTrue(blank(cp.drawimg));
		assertTrue(cp.rectarray.isEmpty());
	}

	@Test
	void textFrameDrawsOnOkAndNotOnCancel() throws Exception {
		// The text button acts on a click; the dialog's field and font box update the preview
		// panel as they change.
		Run.press(c.jButton5, MouseEvent.MOUSE_CLICKED, 5, 5, MouseEvent.BUTTON1, 1);
		DrawcastClient.textFrame t = c.textframe;
		assertTrue(t.isVisible());
		t.jTextField.setText("ABC");
		t.jComboBox.setSelectedItem("Monospaced");
		assertEquals("ABC", ((TextPreviewPanel) t.jPanel12).txt);
		assertEquals("Monospaced", ((TextPreviewPanel) t.jPanel12).font);
		// jButton1 hides the dialog and draws nothing.
		Run.press(t.jButton1, MouseEvent.MOUSE_CLICKED, 5, 5, MouseEvent.BUTTON1, 1);
		assertFalse(t.isVisible());
		assertTrue(blank(cp.drawimg));
		// A stroke, then a lower opacity alone: the text takes the new opacity.
		Run.stroke(cp, 100, 450, 300, 450);
		c.jAlphaSlider.setValue(50);
		Run.press(c.jButton5, MouseEvent.MOUSE_CLICKED, 5, 5, MouseEvent.BUTTON1, 1);
		Run.press(t.jButton, MouseEvent.MOUSE_CLICKED, 5, 5, MouseEvent.BUTTON1, 1);
		assertFalse(t.isVisible());
		int max = 0;
		// The text goes into the top 300 rows, above the stroke at y 450, so the highest alpha
		// there is the text's: 127, from opacity slider 50.
		for (int x = 0; x < 640; x++) for (int y = 0; y < 300; y++) max = Math.max(max, cp.drawimg.getRGB(x, y) >>> 24);
		assertEquals(127, max);
		assertEquals("Monospaced", cp.fontName);
	}

	@Test
	void withoutBgimageTheBackgroundIsACheckerboard() {
		// Checker squares are 8 pixels wide, alternating 0xd8d8d8 and 0xe5e5e5.
		assertEquals(0xffd8d8d8, cp.backgroundimage.getRGB(0, 0));
		assertEquals(0xffe5e5e5, cp.backgroundimage.getRGB(8, 0));
		assertEquals(0xffd8d8d8, cp.backgroundimage.getRGB(8, 8));
	}
}
