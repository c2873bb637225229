/*
 * Serves one accepted socket per thread and logs through server, which must be set before start.
 * Otherwise the first log call fails and the catch only closes the socket.
 */
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Reads one connection until the peer closes its output, then hands the whole payload to received.
 */
class ServerThread extends Thread{
	MultiThreadServer server=null;
	Socket socket=null;
	/**
	 * The limit is 1 MiB. Reading stops once the running total exceeds 1,048,576 bytes, and the
	 * payload is then logged as too large instead of passed on.
	 */
	int max_size=1024*1024;
	public ServerThread(Socket isocket){
		socket=isocket;
	}

	void received(byte[] data){
		System.out.println(new String(data));
	}

	void log(String txt){
		server.log(txt);
	}

	public void run(){
			try{
			log("open "+socket.getPort());
			PrintWriter out = new PrintWriter(socket.getOutputStream(),true);
			BufferedInputStream in = new BufferedInputStream(socket.getInputStream());
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] bs=new byte[8192];
			int amount=0,size=0;
			boolean flag=true;
			while ((size = in.read(bs)) != -1) {
				amount+=size;
				baos.write(bs, 0, size);
				if((amount)>max_size){
					flag=false;
					break;
				}
			}
			if(flag){
				received(baos.toByteArray());
			}else{
				log("受信サイズが大きすぎます");
			}
			log("close");
			in.close();
			out.close();
			socket.close();
			return;
		} catch (Exception e){
			try {
				socket.close();
			} catch (Exception ex) {
				e.printStackTrace();
			}
		}
	}
}
