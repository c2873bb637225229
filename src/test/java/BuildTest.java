/*
 * Checks two round trips that cross program pieces: the server's NG list written to disk and read
 * back, and a client sending framed data to the TCP receiver, which runs in a child JVM on the
 * port taken from its settings.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildTest {

	@Test
	void ngListIsSavedAndLoadedWithCrlfAndMd5Ids(@TempDir Path d) throws Exception {
		Path ng = d.resolve("NGList.txt");
		Conf.ngfile = ng.toString();
		String id = Digest.getMD5UTF8("/127.0.0.1");
		DrawcastServer s = new DrawcastServer();
		s.nghash.put(id, id);
		s.save_nglist();
		assertEquals(id + "\r\n", Files.readString(ng));
		// A line that is not an id is appended, and load must drop it so that only the real id
		// comes back.
		Files.writeString(ng, Files.readString(ng) + "not-an-id\r\n");
		DrawcastServer s2 = new DrawcastServer();
		s2.load_nglist();
		assertEquals(Set.of(id), s2.nghash.keySet());
	}

	@Test
	void sendFormatDataReachesTheTcpReceiverOnItsSettingPort(@TempDir Path d) throws Exception {
		int port;
		// Port 0 picks a free port; the socket is closed at once so the receiver can bind it.
		try (ServerSocket ss = new ServerSocket(0)) { port = ss.getLocalPort(); }
		Run.ini(d, "port=" + port);
		Process p = Driver.start(d, "receiver");
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
			assertEquals(port + "ポートでサーバを開始します", in.readLine());
			DrawcastClient c = Run.client(d, "port=" + port);
			assertEquals("" + port, c.jSendPortField.getText());
			// The long's eight bytes 0x41 to 0x48 are ASCII A to H, so the receiver prints
			// ABCDEFGH followed by the payload, between its open and close lines.
			c.send_format_data(0x4142434445464748L, "payload".getBytes("UTF-8"));
			assertTrue(in.readLine().startsWith("open "));
			assertEquals("ABCDEFGHpayload", in.readLine());
			assertEquals("close", in.readLine());
		} finally {
			p.destroy();
		}
	}
}
