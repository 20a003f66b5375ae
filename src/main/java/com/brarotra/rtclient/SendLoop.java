/*
 * Sends queued packets in order, blocking while the queue is empty. An interrupt from close ends
 * it quietly. Any other failure is printed, closes the connection and reports onError to the
 * listener.
 */
package com.brarotra.rtclient;

class SendLoop implements Runnable {
  final Connection connection;

  SendLoop (Connection c) {
	  this.connection = c;
  }
  
  @Override
  public void run () {
	  try {
		  while (true) {
			  Packet msg = (Packet)connection.outgoingQueue.take();
			  connection.sendPacket(msg);				
		  }
	  }
	  catch (InterruptedException ex) {
		  // interrupted when the connection is closed
	  }
	  catch (Exception ex) {
		  ex.printStackTrace();
		  connection.close();
		  if(connection.listener!=null){
			  connection.listener.onError();
		  }
	  }
  }
}
