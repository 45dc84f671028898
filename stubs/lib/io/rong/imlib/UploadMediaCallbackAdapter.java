// Stand-in for the IM library's upload callback adapter of LibHandlerStub: hands the engine's upload
// result to the IUploadCallback through the tree's UploadProgressTask, UploadMediaSuccessTask and
// UploadMediaErrorTask, on mCallbackHandler.
package io.rong.imlib;

class UploadMediaCallbackAdapter implements NativeClient.IResultCallback<String> {
    final LibHandlerStub stub;
    final IUploadCallback callback;

    UploadMediaCallbackAdapter(LibHandlerStub stub, IUploadCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String uri) {
        this.stub.mCallbackHandler.post(new UploadProgressTask(this, 100));
        this.stub.mCallbackHandler.post(new UploadMediaSuccessTask(this, uri));
    }

    @Override
    public void onError(int errorCode) {
        this.stub.mCallbackHandler.post(new UploadMediaErrorTask(this, errorCode));
    }
}
