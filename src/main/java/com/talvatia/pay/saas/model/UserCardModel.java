/*
 * Splits a member's cards into usable and unusable lists. getUsableCardList rebuilds the shared
 * uselist from usableCardList on each call and skips cards flagged by isNoUse. getUnusableCardList
 * rebuilds list from unusableCardList and drops any card whose timesCardId also appears among the
 * usable cards.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.login.LoginCtrl;

import java.util.ArrayList;
import java.util.List;

public class UserCardModel {

    private List<TMCardModel> usableCardList = new ArrayList<>();
    public List<TMCardModel> unusableCardList = new ArrayList<>();

    /**
     * Returns the field uselist itself, so a reference from an earlier call changes on the next
     * call.
     */
    public List<TMCardModel> getUsableCardList() {
        uselist.clear();
        if(uselist.isEmpty()) {
            for (TMCardModel card : usableCardList) {
                if(card.isNoUse()){
                    continue;
                }
                if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
                    if (!card.isTimesCard()) {
                        uselist.add(card);
                    }else{
                        uselist.add(card);
                    }
                } else {
                    uselist.add(card);
                }
            }
        }
        return uselist;
    }
    List<TMCardModel> list = new ArrayList<>();
    List<TMCardModel> uselist = new ArrayList<>();

    /**
     * Calls getUsableCardList once per unusable card, rebuilding uselist each time. For example,
     * usable ids 5 and 7 with unusable ids 7 and 9 return only card 9.
     */
    public List<TMCardModel> getUnusableCardList() {
        list.clear();
        if(list.isEmpty()) {
            for (TMCardModel card : unusableCardList) {
                boolean has = false;
                for (TMCardModel usecard : getUsableCardList()) {
                    if(usecard.isNoUse()){
                        continue;
                    }
                    if (card.getTimesCardId() == usecard.getTimesCardId()) {
                        has = true;
                        break;
                    }
                }
                if(!has){
                    list.add(card);
                }
            }
        }
        return list;
    }
}
