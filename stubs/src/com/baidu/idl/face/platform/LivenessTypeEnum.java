// Stand-in for the Baidu face liveness SDK's LivenessTypeEnum (com.baidu.idl.face.platform): the
// liveness actions to ask for. The app only keeps a list of them (Constants.livenessList), which
// it never fills, and the stood-in recogniser asks for no action, so no value is needed.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
}
