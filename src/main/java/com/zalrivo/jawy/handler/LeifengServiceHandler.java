/*
 * Backs a helper-service booking screen through MineDao: it loads the service config, the user's
 * addresses and existing appointment status, and submits or modifies a booking. Each method makes
 * its call inside runBack and hands the outcome to one ILeiFengBack through runFront, treating a
 * response code of 0 as success. onConfigBack, onAppointment and onSubmit fire on every response,
 * but onAddrs fires only on success.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetHelperStatusIn;
import com.zalrivo.jawy.bean.GetHelperStatusOut;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.HelperConfigBean;
import com.zalrivo.jawy.bean.ModifyHelpServiceIn;
import com.zalrivo.jawy.bean.UploadHelpServiceIn;
import com.zalrivo.jawy.bean.UserAddressModels;
import com.zalrivo.jawy.dao.MineDao;

public class LeifengServiceHandler extends BaseHandler {
    private MineDao mineDao;
    /**
     * Every request method reports to this single object, so one listener receives all results for
     * a given handler.
     */
    private ILeiFengBack callback;
    private Context context;

    public LeifengServiceHandler(Context context) {
        mineDao = new MineDao(context);
        // The Context itself must implement ILeiFengBack, otherwise this cast throws
        // ClassCastException and the handler is never built.
        callback = (ILeiFengBack) context;
    }

    /**
     * onConfigBack receives the flag, the config bean and the message on both outcomes, so the
     * receiver must check the flag before trusting the bean.
     */
    public void getHelperConfig() {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mineDao.getHelperConfig();
                boolean isSuccess = response.getCode() == 0;
                final HelperConfigBean helperConfigBean = (HelperConfigBean) response.getResult();
                final String msg = response.getMessage();
                final boolean success = isSuccess;
                // The explicit outer qualifier resolves to the same inherited runFront as the
                // unqualified calls in the other methods, since Runnable declares no such method.
                LeifengServiceHandler.this.runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onConfigBack(true, helperConfigBean, msg);
                        } else {
                            callback.onConfigBack(false, helperConfigBean, msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * The callback is reached only on code 0, so a failed request produces no onAddrs call, and
     * its message is never shown to the screen.
     */
    public void getUserHouseListString(final GetUserAddressIn getUserAddressIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mineDao.getUserHouseString(getUserAddressIn);
                boolean isSuccess = response.getCode() == 0;
                // Cast before the success check, so a result of another type throws
                // ClassCastException even on a failed call.
                final UserAddressModels userAddressList = (UserAddressModels) response.getResult();
                final String msg = response.getMessage();
                if (isSuccess) {
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAddrs(true, userAddressList, msg);
                        }
                    });
                }
            }
        });
    }


    /**
     * onAppointment is called on success and failure alike, carrying whatever GetHelperStatusOut
     * the response held.
     */
    public void getAppointmented(final GetHelperStatusIn getHelperStatusIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mineDao.getAppointmented(getHelperStatusIn);
                boolean isSuccess = response.getCode() == 0;
                final GetHelperStatusOut getHelperStatusOut = (GetHelperStatusOut) response.getResult();
                final String msg = response.getMessage();
                final boolean success = isSuccess;
                LeifengServiceHandler.this.runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onAppointment(true, getHelperStatusOut, msg);
                        } else {
                            callback.onAppointment(false, getHelperStatusOut, msg);
                        }
                    }
                });
            }
        });
    }

    //提交雷锋服务预约
    public void submit(final UploadHelpServiceIn uploadHelpServiceIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                // onSubmit fires for every answer, with the server's message.
                NetResponse response = mineDao.submit(uploadHelpServiceIn);
                // Declared final so the runFront task can capture it directly; no result body is
                // read, only the code and the message.
                final boolean isSuccess = response.getCode() == 0;
                final String msg = response.getMessage();

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSubmit(isSuccess, msg);
                    }
                });
            }
        });
    }

    //修改雷锋服务
    public void modifyHelpService(final ModifyHelpServiceIn modifyHelpServiceIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                // Shares onSubmit with submit, so the callback alone does not tell a modify from a
                // new booking.
                NetResponse response = mineDao.modifyHelpService(modifyHelpServiceIn);
                final boolean isSuccess = response.getCode() == 0;
                final String msg = response.getMessage();

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSubmit(isSuccess, msg);
                    }
                });
            }
        });
    }


    /**
     * Implemented by the Context given to the constructor. Every method receives the flag derived
     * from code 0, and all except onSubmit also receive the parsed bean.
     */
    public interface ILeiFengBack {
        public void onAddrs(boolean isSuccessful, UserAddressModels userAddressModels, String msg);

        public void onAppointment(boolean isSuccessful, GetHelperStatusOut getHelperStatusOut, String msg);

        public void onSubmit(boolean isSuccessful, String msg);

        public void onConfigBack(boolean isSuccessful, HelperConfigBean helperConfigBean, String msg);
    }


}
