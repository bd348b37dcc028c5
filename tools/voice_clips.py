#!/usr/bin/env python3
"""Writes the placeholder voice clips VoiceSpeaker plays (src/main/assets/sound, soundComm).

Each clip is a short tone, 8 kHz 8-bit mono PCM WAV of 0.15 s, stored under the .mp3 name the
code asks for (MediaPlayer sniffs the content). Every clip has its own pitch, so they can be told
apart by ear. No speech is recorded or fetched.
"""
import math
import os
import struct

BASE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "assets")
RATE = 8000
SAMPLES = 1200  # 0.15 s

ORDER = ["express_not_order", "product_not_confirm", "tangshi", "waimai", "meituan_waimai", "meituan_waimai_min",
         "douyin_waimai", "aomi_waimai", "douyin_hour", "jd_waimai", "mtsg_waimai", "kt_waimai", "grab_waimai",
         "tbsg_waimai", "desk_new_reserve", "desk_cancel_reserve", "refund_confirm", "ydd", "auto_get",
         "express_order", "refund_notify"]
ORDER += [c + "_name" for c in ["wx", "eleme", "meituan", "douyin", "aomi", "jd", "mtsg", "kt", "grab", "pos"]]
# number clips of VoiceTemplate (Chinese) and EnVoiceTemplate (English; "sound" is its fallback folder)
NUMBERS = [str(n) for n in range(20)] + [str(n) for n in range(20, 100, 10)] + [
    "ten", "hundred", "thousand", "ten_thousand", "hundred_million", "million", "billion", "dot", "point"]
TRAN = NUMBERS + ["collection", "collection_npp", "refund", "refund_npp", "refund_success", "yuan", "failed",
                  "please", "number_get_goods_", "number_get_goods_1", "number_get_goods_2", "number_get_goods_3",
                  "number_get_goods_4"]
PLAIN = ["no_product", "please_select_product", "customer_call", "call_service_table", "click_product",
         "no_network", "hao_qiang_jia_you", "paytype_wx", "paytype_alipay", "paytype_unpay", "paytype_cash",
         "paytype_other", "order_discount"]

CLIPS = (["sound/order_%s.mp3" % n for n in ORDER] + ["sound/tran_%s.mp3" % n for n in TRAN]
         + ["sound/print_error.mp3", "sound/print_bl_error.mp3"] + ["sound/%s.mp3" % n for n in PLAIN]
         + ["soundComm/%s.mp3" % chr(c) for c in range(ord("a"), ord("z") + 1)]
         + ["soundComm/tran_start.mp3", "soundComm/show_paycode.mp3"])


def wav(freq):
    data = bytearray()
    for i in range(SAMPLES):
        fade = min(1.0, i / 80.0, (SAMPLES - 1 - i) / 80.0)
        data.append(int(128 + 90 * fade * math.sin(2 * math.pi * freq * i / RATE)))
    return (b"RIFF" + struct.pack("<I", 36 + len(data)) + b"WAVEfmt "
            + struct.pack("<IHHIIHH", 16, 1, 1, RATE, RATE, 1, 8) + b"data" + struct.pack("<I", len(data)) + bytes(data))


for index, clip in enumerate(CLIPS):
    path = os.path.join(BASE, clip)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(wav(300 + 25 * index))
print(len(CLIPS), "clips")
