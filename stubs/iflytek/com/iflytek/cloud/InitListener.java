// Stand-in of the iFlytek speech SDK (needs the vendor's cloud): told when the synthesizer is ready (0 = success).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
