/*
 * Listens for TCP connections on the port from the port setting and hands each accepted socket to
 * a new ServerThread, which gets this server in its server field. main must load Setting before
 * reading the port, and createServerSocket must succeed before start, because run loops only while
 * error is false.
 */
import java.net.ServerSocket;
import java.net.Socket;

 class MultiThreadServer extends Thread {

    ServerSocket serverSocket = null;

    int port;

    boolean error = true;



    public static void main(String argv[]) {

    	MultiThreadServer mss = new MultiThreadServer();
    	Setting.load();

    	mss.createServerSocket(Setting.getint("port"));

    	mss.start();

    }



    //スレッドを司るステートメント

    void startThread(Socket socket) {

        ServerThread t = new ServerThread(socket);

        t.server = this;

        t.start();

    }



    void log(String s) {

        System.out.println(s);

    }



    void error(String s) {

        System.out.println(s);

        // Ends the whole process with status 0, so a failed bind stops everything before run
        // begins.
        System.exit(0);

    }



    void createServerSocket(int iport) {

        port = iport;

        try {

             serverSocket = new ServerSocket(port);

            error = false;

        } catch (Exception e) {

            error = true;

            error(port + "ポートは既に使用されています");

        }

    }



    // 呼び出されるメンバ関数

   @Override
   public void run() {

        log(port + "ポートでサーバを開始します");

        Socket socket;

        while (!error) {

            try {

                socket = serverSocket.accept();

                startThread(socket);// スレッド呼び出し

            } catch (Exception e) {

                e.printStackTrace();

                break;

            }

        }

    }

}
