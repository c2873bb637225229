/*
 * End-to-end checks against the shared uploader: a client posting its drawing, a server polling a
 * channel and saving what it finds, and the conditional GET of HttpIO. Files land under the
 * uploader's root in data/ and then a per-channel folder, and pngs lists the PNGs in a folder, or
 * nothing if it does not exist.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UploadTest {

	static File[] pngs(File dir) {
		File[] f = dir.listFiles((d, n) -> n.endsWith(".png"));
		return f == null ? new File[0] : f;
	}

	@Test
	void sendPostsTheDrawingToTheChannelOnceAtATime(@TempDir Path d) throws Exception {
		DrawcastClient c = Run.client(d);
		c.jTextField1.setText("room1");
		Run.stroke(c.canvasPanel, 100, 100, 200, 150);
		// The uploader's image folder for the channel the drawing is sent to.
		File img = new File(Run.up().root, "data/" + "3ccabb59915d2d79c7f377fd9d35f9f4" + "/img");
		// Send acts on a press; the status label changes to its done text when the upload
		// finishes.
		Run.press(c.jButton, java.awt.event.MouseEvent.MOUSE_PRESSED, 5, 5, 1, 1);
		Run.until(() -> c.jLabel9.getText().equals("送信完了"));
		// A second press must not post the drawing again: after a second's wait there is still one
		// PNG.
		Run.press(c.jButton, java.awt.event.MouseEvent.MOUSE_PRESSED, 5, 5, 1, 1);
		Thread.sleep(1000);
		assertEquals(1, pngs(img).length);
		BufferedImage sent = ImageIO.read(pngs(img)[0]);
		assertEquals(0xffff0000, sent.getRGB(150, 125));
		// (300,300) was never drawn, so the sent PNG keeps transparency there instead of a filled
		// background.
		assertEquals(0, sent.getRGB(300, 300));
		// The client also lists its own sent image, once.
		assertEquals(1, c.iva.model.size());
	}

	@Test
	void serverPollsSavesAndListsANewDrawing(@TempDir Path d) throws Exception {
		// window_x/window_y 0: the receive window at the screen's edge must not stop the start.
		DrawcastServer s = Run.server(d, "ch_name=roomS", "display_time=1", "window_x=0", "window_y=0");
		try {
			assertNotNull(s.sw.frame);
			String id = Digest.getMD5UTF8("roomS");
			// empty.png as the last file shows the poller has made its first pass over the new
			// channel.
			Run.until(() -> s.wget.lastfile.equals("empty.png"));
			assertTrue(new File(Run.up().root, "data/" + id + "/sam_r.htm").isFile());
			BufferedImage img = BufferedImageIO.newImage(64, 48);
			img.setRGB(10, 10, 0xff00ff00);
			// Posts straight to upload.php with an end-marker-only stroke list, then joins a
			// request to samne.php before waiting for the row.
			new HttpIO().post(id, BufferedImageIO.image2byte(img, "png"), "-999,0,0,0\r\n".getBytes());
			new HttpGet(Setting.get("baseurl") + "samne.php?id=" + id + "&time=1").join();
			Run.until(() -> s.iv.model.size() == 1);
			File[] saved = pngs(d.resolve("data").toFile());
			assertEquals(1, saved.length);
			assertEquals(0xff00ff00, ImageIO.read(saved[0]).getRGB(10, 10));
			MyJLabel row = (MyJLabel) s.iv.model.get(0);
			assertEquals(Digest.getMD5UTF8("/127.0.0.1"), row.id);
			assertEquals(saved[0].getPath(), new File(row.file).getPath());
			assertTrue(s.log.contains("roomSチャンネルを定期取得しています。"));
		} finally {
			Run.stop(s);
		}
	}

	@Test
	void getGivesAnEmptyBodyWhenNotModified(@TempDir Path d) throws Exception {
		Run.ini(d);
		Setting.load();
		HttpIO http = new HttpIO();
		// Run before reading, so that data/room304/sam_r.htm exists for the next get.
		http.get(Setting.get("baseurl") + "samne.php?make=1&id=room304&name=x");
		Map<String, List<String>> h = http.get(Setting.get("baseurl") + "data/room304/sam_r.htm");
		assertTrue(h.get("Body").get(0).contains("<html>"));
		// Sending back the page's own Last-Modified makes the answer 304, so Body is empty.
		http.LastModified = h.get("Last-Modified").get(0);
		assertEquals("", http.get(Setting.get("baseurl") + "data/room304/sam_r.htm").get("Body").get(0));
		// A missing page gives an error status, and get throws for it.
		assertThrows(Exception.class, () -> http.get(Setting.get("baseurl") + "data/none/sam_r.htm"));
	}
}
