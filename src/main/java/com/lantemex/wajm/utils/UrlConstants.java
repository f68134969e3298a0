/*
 * Defines, as compile-time string constants, the relative endpoint paths the app calls on its
 * server: account and verification-code calls, home and version info, the /ch record sections,
 * audits, and hospital, area and review lists.
 */
package com.lantemex.wajm.utils;

/**
 * Interface fields are implicitly public static final, so callers use UrlConstants.X directly.
 * Each value begins with a slash and has no host, so callers must join it to a base address.
 */
public interface UrlConstants {
    String LOGIN = "/up/account/v1/pwd/create";//登陆
    /**
     * Each verification-code path (sms_register, sms_get, newPhone, changePhone) sits under
     * /auth/v1/sms and ends in /get.
     */
    String sms_register = "/auth/v1/sms/register/get";//注册发送验证码
    String sms_get = "/auth/v1/sms/get";//忘记密码发送验证码
    String phone_update = "/up/account/v1/phone/update";//重置密码
    String sms_create = "/up/account/v1/sms/create";//验证码登录
    String register_update = "/up/account/v1/register/update";//注册
    String editor_pasword = "/up/account/v1/editor/pasword";//修改密码
    String index_home = "/index/v1/home/get";//首页信息
    String version_get = "/index/v1/version/get";//获取版本信息
    String individual_update = "/individual/up-individual-feedback/v1/headimg/update";//意见反馈
    String headimg = "/up/account/v1/editor/headimg";//修改头像
    String newPhone = "/auth/v1/sms/newPhone/get";//新手机号校验
    /**
     * Each record section from here on comes as a set of three paths under /ch/<section>/v1:
     * create submits, get loads, and temporary/create stores a draft.
     */
    String adverse_create = "/ch/adverse/event/v1/create";//不良事件提交
    String adverse_get = "/ch/adverse/event/v1/get";//不良事件
    String adverse_temporary_create = "/ch/adverse/event/v1/temporary/create";//不良事件暂存
    String follow_create = "/ch/follow/up/v1/create";//随访观察
    String follow_get = "/ch/follow/up/v1/get";//随访观察
    String follow_temporary_create = "/ch/follow/up/v1/temporary/create";//随访观察暂存
    String hpi_create = "/ch/hpi/v1/create";//现病史提交
    String hpi_get = "/ch/hpi/v1/get";//现病史
    String hpi_temporary_create = "/ch/hpi/v1/temporary/create";//现病史暂存
    String info_create = "/ch/info/v1/create";//基本信息提交
    String info_get = "/ch/info/v1/get";//基本信息
    String info_temporary_create = "/ch/info/v1/temporary/create";//基本信息暂存
    /**
     * info_image and info_image_post are separate from image_upload, which lives under /system.
     */
    String info_image = "/ch/info/v1/image/create";//上传头像
    String info_image_post = "/ch/info/v1/image/post/create";//上传影像学诊断资料
    /**
     * oper_get and post_get drop the prefixes their create siblings carry, so match pairs by path
     * rather than by name.
     */
    String oper_get = "/ch/pre/oper/v1/get";//术前体格检查
    String pre_oper_create = "/ch/pre/oper/v1/create";//术前体格检查提交
    String pre_oper_temporary_create = "/ch/pre/oper/v1/temporary/create";//术前体格检查暂存
    String ph_create = "/ch/ph/v1/create";//既往史提交
    String ph_get = "/ch/ph/v1/get";//既往史
    String ph_temporary_create = "/ch/ph/v1/temporary/create";//既往史暂存
    String post_get = "/ch/post/oper/v1/get";//术后随访
    String post_oper_create = "/ch/post/oper/v1/create";//术后随访提交
    String post_oper_temporary_create = "/ch/post/oper/v1/temporary/create";//术后随访暂存
    String post_patho_create = "/ch/post/patho/v1/create";//手术病理提交
    String post_patho_get = "/ch/post/patho/v1/get";//手术病理
    String post_patho_temporary_create = "/ch/post/patho/v1/temporary/create";//手术病理暂存
    String post_tx_create = "/ch/post/tx/v1/create";//新增跟踪手术记录提交
    String post_tx_get = "/ch/post/tx/v1/get";//新增跟踪手术记录
    String post_tx_temporary_create = "/ch/post/tx/v1/temporary/create";//新增跟踪手术记录暂存
    String account_create = "/up/account/v1/create";//添加账户
    String account_get = "/up/account/v1/get";//获取账户详情
    String account_update = "/up/account/v1/update";//修改账户
    String account_list = "/up/account/v1/list";//账户列表 账户管理
    String changePhone = "/auth/v1/sms/changePhone/get";//更换手机号验证码获取
    /**
     * check_create and check_get live under /up/account/v1, while check_list and check_update
     * below live under /up/doc/check/v1, despite the shared name prefix.
     */
    String check_create = "/up/account/v1/check/create";
    String check_get = "/up/account/v1/check/get";
    String image_upload = "/system/image/upload/create";
    String valid_get = "/auth/v1/valid/get";
    String valid_update = "/auth/v1/valid/update";
    String exit_update = "/login/logs/v1/exit/update";
    String cancellation = "/up/account/v1/user/cancellation";
    String audit_audit = "/ch/audit/v1/audit/update";
    String audit_submit = "/ch/audit/v1/submit/create";
    String all_area_list = "/system/area/v1/all/list";
    /**
     * province_list and city_list sit under /up/hospitals, while all_area_list and area_list sit
     * under /system/area.
     */
    String province_list = "/up/hospitals/v1/province/list";
    String city_list = "/up/hospitals/v1/city/list";
    String area_list = "/system/area/v1/list";
    String hospitals_all_list = "/up/hospitals/v1/all/list";
    /**
     * hospitals_area_list resolves to .../hospital/list, not to an area path.
     */
    String hospitals_area_list = "/up/hospitals/v1/hospital/list";
    String hospitals_create = "/up/hospitals/v1/create";
    String hospitals_update = "/up/hospitals/v1/update";
    String hospitals_list = "/up/hospitals/v1/list";
    String manage_list = "/ch/manage/v1/list";
    String manage_get = "/ch/manage/v1/get";
    String check_list = "/up/doc/check/v1/list";
    String check_update = "/up/doc/check/v1/update";
}
