/**
 * Starts itself and disposes the window after time seconds; a time below one leaves it open.
 */
class auto_close extends Thread {
	PixelTransWindow pw = null;
	int time = 0;

	auto_close(PixelTransWindow _pw,int _time) {
		pw = _pw;
		time = _time;

		start();
	}
	@Override
	public void run() {
		if(time < 1){
			return;
		}
		try {
			Thread.sleep(time*1000);
		} catch (InterruptedException e) {
		}
		pw.dispose();
	}
}
