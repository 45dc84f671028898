/*
 * Runnable holding a stub reference whose run method does nothing.
 */
package io.rong.imlib;

class LibHandlerStub$24 implements Runnable {
    final LibHandlerStub stub;

    LibHandlerStub$24(final LibHandlerStub stub) {
        this.stub = stub;
    }
    
    @Override
    public void run() {
        // No-op task.
    }
}
