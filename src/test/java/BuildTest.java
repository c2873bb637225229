import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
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
		Files.writeString(ng, Files.readString(ng) + "not-an-id\r\n");
		DrawcastServer s2 = new DrawcastServer();
		s2.load_nglist();
		assertEquals(Set.of(id), s2.nghash.keySet());
	}

	@Test
	void sendFormatDataReachesTheTcpReceiver(@TempDir Path d) throws Exception {
		int port;
		try (ServerSocket ss = new ServerSocket(0)) { port = ss.getLocalPort(); }
		MultiThreadServer m = new MultiThreadServer();
		m.createServerSocket(port);
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			m.start();
			DrawcastClient c = Run.client(d);
			c.jSendIPField.setText("127.0.0.1");
			c.jSendPortField.setText("" + port);
			c.send_format_data(0x4142434445464748L, "payload".getBytes("UTF-8"));
			Run.until(() -> out.toString().contains("close"));
		} finally {
			System.setOut(old);
			m.serverSocket.close();
		}
		assertTrue(out.toString().contains("ABCDEFGHpayload\n"), out.toString());
	}
}
