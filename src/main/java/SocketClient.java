import java.io.OutputStream;
import java.net.Socket;

class SocketClient {
	String ip;
	int port;

	SocketClient(String ip, int port){
		this.ip = ip;
		this.port = port;
	}

	/**
	 * Shuts the output after writing, so the receiver's read loop reaches the end of the stream.
	 */
	void send(byte[] data) throws Exception{
		// A new connection for each send; nothing stays open between calls.
		Socket socket = new Socket(ip, port);
		OutputStream out = socket.getOutputStream();
		out.write(data);
		out.flush();
		socket.shutdownOutput();
		socket.close();
	}
}
