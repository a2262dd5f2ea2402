/*
 * Cocos2d-x activity that loads the native library, registers itself as the shared instance and
 * turns string commands from Utils.sendMessage into billing or exit dialogs. Commands are split on
 * ';'. "pay;N" stores N in rechargeRmb, maps it to a pay code and starts billing with payCallback,
 * whose success branch reports rechargeRmb to native code. "exit_game" opens the billing library's
 * exit dialog unless isLayerShow says one is already up. onCreate must run first, because the
 * handler reads planewar3 and payCallback.
 */
package com.valnetor.planewar3cm;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.valnetor.planewar3.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PlaneWar3CM extends Cocos2dxActivity{

    static {
        System.loadLibrary( "cocos2dcpp" );
    }

    public static PlaneWar3CM planewar3;
    public static int rechargeRmb = 0;
    public static String payType;
    public static boolean isLayerShow = false;

    public static GameInterface.IPayCallback payCallback = null;

    static Handler mainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // obj is expected to hold a String, as Utils.sendMessage sets it.
            String value = (String) msg.obj;
            String[] array=value.split(";");
            payType = array[0];
            if(payType.compareTo("pay")==0)
            {
                // For "pay;6", rechargeRmb becomes 6 and getPayCodeByRmb returns "005".
                rechargeRmb = Integer.parseInt(array[1]);
                String payCode = planewar3.getPayCodeByRmb(rechargeRmb);

                //触发计费
                GameInterface.doBilling(planewar3, true, true, payCode, null, payCallback);
            }
            else if(array[0].equals("exit_game"))
            {
                // Keeps a second exit dialog from opening while one is showing.
                if(isLayerShow == false){
                    planewar3.exitGame();
                }
            }
        }
    };

    public void exitGame(){

        // Set before the dialog opens and cleared only on cancel, since confirming ends the
        // process.
        isLayerShow = true;
        GameInterface.exit(PlaneWar3CM.this, new GameInterface.GameExitCallback() {
            @Override
            public void onConfirmExit() {
                // Native code is told to exit before System.exit ends the process.
                Utils.exitGame();
                System.exit(0);
            }

            @Override
            public void onCancelExit() {
                isLayerShow = false;
            }
        });
    }

    public String getPayCodeByRmb(int rmbNum){
        // Amounts missing from the switch, such as 3, keep "000".
        String payCode = "000";
        switch(rmbNum){
            case 1:
                payCode = "001";
                break;
            case 2:
                payCode = "002";
                break;
            case 4:
                payCode = "003";
                break;
            case 5:
                payCode = "004";
                break;
            case 6:
                payCode = "005";
                break;
            case 8:
                payCode = "006";
                break;
            case 10:
                payCode = "007";
                break;
            case 15:
                payCode = "008";
                break;
            case 20:
                payCode = "009";
                break;
            case 30:
                payCode = "010";
                break;
            default:
                break;
        }
        return payCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        planewar3 = this;
        try {
            // Hands the static handler to Utils so that sendMessage calls reach handleMessage.
            Utils.initialize(planewar3, mainHandler);
        }
        catch (Exception e) {

        }

        GameInterface.initializeApp(planewar3);

        payCallback = new GameInterface.IPayCallback() {
            @Override
            public void onResult(int resultCode, String billingIndex, Object obj) {
                // Code 1 counts as success, 2 as failure and any other code as cancel; only
                // success notifies native code.
                String result;
                switch (resultCode) {
                    case 1: {
                        result = "购买道具：[" + billingIndex + "] 成功！";
                        if(payType.equals("pay"))
                            Utils.paySuccess(rechargeRmb);
                    }
                    break;
                    case 2: {
                        result = "购买道具：[" + billingIndex + "] 失败！";
                    }
                    break;
                    default: {
                        result = "购买道具：[" + billingIndex + "] 取消！";
                    }
                    break;
                }
            }
        };
    }
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // PlaneWar3CM should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }
}
