/*
 * Collects the values of a bank card binding form, reducing the Bank and the two Region objects to
 * their int ids in the constructor.
 */
package net.galvotro.i365.bean.request;

import net.galvotro.i365.bean.response.Bank;
import net.galvotro.i365.bean.response.Region;

public class AddCardRequest {
    private String acc_user;
    private String bank_phone;
    private String acc_areadetail;
    private String bankCard;
    private String flag;
    private int bankId;
    private int province_id;
    private int city_id;
    private String cardid;
    private String code;
    private int idType;



    public AddCardRequest(String address, String name, String phone, Bank bank, String bankCardNo, String flag,
                          Region selectProvince, Region selectCity,String code,String cardid,int idType) {
        this.acc_user = name;
        this.bank_phone = phone;
        // bank, selectProvince and selectCity must be non-null, since their ids are read at once.
        // Note that the parameter order differs from the field order, with address first and name
        // second.
        bankId = bank.getBankid();
        this.bankCard = bankCardNo;
        this.flag = flag;
        this.province_id = selectProvince.getAreaId();
        this.city_id = selectCity.getAreaId();
        this.code = code;
        this.acc_areadetail = address;
        this.cardid = cardid;
        this.idType = idType;
    }
}
