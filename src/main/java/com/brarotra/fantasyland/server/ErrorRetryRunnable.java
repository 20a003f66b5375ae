/*
 * Posted by ResponseHandler.handleResponse when applying a response fails. It routes a generic
 * unknown-error response into the handler's handleError.
 */
package com.brarotra.fantasyland.server;

class ErrorRetryRunnable implements Runnable
{
    final ResponseHandler handler;

    ErrorRetryRunnable(ResponseHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        handler.handleError(ServerRequest.unknownErrorResponse());
    }
}
