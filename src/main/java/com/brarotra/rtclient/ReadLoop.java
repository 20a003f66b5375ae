package com.brarotra.rtclient;

import java.io.EOFException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.util.Iterator;

/**
 * Waits on the connection's selector and parses what arrives; closing the connection closes the
 * selector and ends the loop. The end of the stream or any other read failure closes the connection
 * and reports onError once.
 */
class ReadLoop implements Runnable {
  final Connection connection;

  ReadLoop (Connection c) {
	  this.connection = c;
  }

  @Override
  public void run () {
	  try {
		  while (!Thread.currentThread().isInterrupted()) {
			  connection.selector.select();
			  Iterator ite = connection.selector.selectedKeys().iterator();
			  while (ite.hasNext()) {
				  SelectionKey key = (SelectionKey) ite.next();
				  ite.remove();
				  if (key.isValid() && key.isReadable()) {
					  // The first read happens here so that the end of the stream is seen; onReadable
					  // appends what follows and parses the buffer.
					  if (connection.channel.read(connection.readBuffer) < 0) {
						  throw new EOFException();
					  }
					  connection.onReadable(key);
				  }
			  }
		  }
	  }
	  catch (ClosedSelectorException ex) {
		  // the selector is closed when the connection is closed
	  }
	  catch (Exception ex) {
		  if (connection.isConnected()) {
			  ex.printStackTrace();
			  connection.close();
			  if(connection.listener!=null){
				  connection.listener.onError();
			  }
		  }
	  }
  }
}
