// Stand-in for the IM library's io.rong.imlib.LibHandlerStub$25: hands the engine's upload result
// to the IUploadCallback through the tree's LibHandlerStub$25$1..3, on mCallbackHandler.
package io.rong.imlib;

class LibHandlerStub$25 implements NativeClient.IResultCallback<String> {
    final LibHandlerStub stub;
    final IUploadCallback callback;

    LibHandlerStub$25(LibHandlerStub stub, IUploadCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String uri) {
        this.stub.mCallbackHandler.post(new LibHandlerStub$25$1(this, 100));
        this.stub.mCallbackHandler.post(new LibHandlerStub$25$2(this, uri));
    }

    @Override
    public void onError(int errorCode) {
        this.stub.mCallbackHandler.post(new LibHandlerStub$25$3(this, errorCode));
    }
}
