/*
 * Runs the applet host, client and server mains in child JVMs through Driver and checks what they
 * print, or what they write to drawcast.ini and NGList.txt once their windows close. The temp
 * folder is both the settings location and the child's working folder, and ini reads the saved
 * settings back from it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChildTest {

	static Properties ini(Path d) throws Exception {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(d.resolve("drawcast.ini").toFile())) { p.load(in); }
		return p;
	}

	@Test
	void appletHostGivesNameAndCodeBaseBackground(@TempDir Path d) throws Exception {
		Run.ini(d);
		// A solid background image; the applet child prints the canvas pixel at (5,5) in hex, so
		// ff3366cc shows bgimage.png was used as the canvas background.
		BufferedImage bg = BufferedImageIO.imgBackgroundFillColor(BufferedImageIO.newImage(640, 480), new Color(0x3366cc));
		ImageIO.write(bg, "png", d.resolve("bgimage.png").toFile());
		String out = Driver.run(d, "applet", "room1");
		assertTrue(out.contains("name=room1\n"), out);
		assertTrue(out.contains("bg=ff3366cc\n"), out);
	}

	@Test
	void closingTheClientSavesIpAndPort(@TempDir Path d) throws Exception {
		Run.ini(d);
		String out = Driver.run(d, "client", "192.0.2.7", "15000");
		// Driver prints still running only if the child is still alive 30 s after the window
		// close, so its absence shows the close ended the JVM.
		assertFalse(out.contains("still running"), out);
		assertEquals("192.0.2.7", ini(d).getProperty("ip"));
		assertEquals("15000", ini(d).getProperty("port"));
	}

	@Test
	void closingTheServerSavesPlacesSettingsAndNgList(@TempDir Path d) throws Exception {
		Run.ini(d, "ch_name=roomClose", "window_x=300");
		String id = Digest.getMD5UTF8("/192.0.2.9");
		String out = Driver.run(d, "server", id);
		assertFalse(out.contains("still running"), out);
		Properties p = ini(d);
		// 150 and 160 are the location Driver gave the server window and 800x600 the size it gave
		// the receive window; window_x and ch_name from the start must be written back unchanged.
		assertEquals("150", p.getProperty("server_x"));
		assertEquals("160", p.getProperty("server_y"));
		assertEquals("800", p.getProperty("window_width"));
		assertEquals("600", p.getProperty("window_height"));
		assertEquals("300", p.getProperty("window_x"));
		assertEquals("roomClose", p.getProperty("ch_name"));
		assertEquals(id + "\r\n", Files.readString(d.resolve("NGList.txt")));
	}
}
