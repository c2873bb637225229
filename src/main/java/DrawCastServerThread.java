/*
 * Passes each received byte block to a new DataReceive wired to this server, its viewer and the
 * socket, which parses and handles it on its own thread.
 */
import java.net.Socket;

class DrawCastServerThread extends ServerThread{

	DrawcastServer server;

	DrawCastServerThread(DrawcastServer drawCastServer,Socket socket){
		super(socket);
		server = drawCastServer;
	}

	void received(byte[] data){
		DataReceive c = new DataReceive();
		c.iv = server.iv;
		c.server = server;
		c.socket = socket;
		c.receivedData(data);
	}
}
